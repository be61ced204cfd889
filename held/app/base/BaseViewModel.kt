package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import wi.a1_2
import wi.i0_2

/**
 * ViewModel基类
 */
open class BaseViewModel : ViewModel() {

    /**
     * Coroutines started here run in viewModelScope, so they are cancelled when the ViewModel is
     * cleared.
     */
    fun vmLaunch(
        context: i0_2 = a1_2.b(),
        block: suspend CoroutineScope.() -> Unit
    ) {
        viewModelScope.launch(context) { block() }
    }

}
