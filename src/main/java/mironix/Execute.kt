package mironix

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Runs block as the repository's flow; a thrown failure goes to the repository's errorCallback. */
suspend fun <T> BaseRepository.execute(block: suspend FlowCollector<T>.() -> Unit): Flow<T> = show(block = block)
