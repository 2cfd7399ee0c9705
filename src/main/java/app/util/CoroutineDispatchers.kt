package app.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the app's coroutines run on. */
object CoroutineDispatchers {
    @JvmStatic
    fun getMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}
