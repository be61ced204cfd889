/*
 * ViewModel base whose vmLaunch starts a coroutine in viewModelScope, which is cancelled when the
 * ViewModel is cleared; it runs on Dispatchers.IO unless another dispatcher is passed.
 */
package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * ViewModel基类
 */
open class BaseViewModel : ViewModel() {

    fun vmLaunch(
        context: CoroutineDispatcher = Dispatchers.IO,
        block: suspend CoroutineScope.() -> Unit
    ) {
        viewModelScope.launch(context) { block() }
    }

}
