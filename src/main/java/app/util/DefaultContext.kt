package app.util

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The dispatcher of coroutines that name none: a shared pool of daemon threads, one a processor (two at least). */
class DefaultContext private constructor(private val pool: Executor) : AbstractDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        pool.execute(block)
    }

    companion object {
        private val shared: DefaultContext by lazy {
            val threads = maxOf(2, Runtime.getRuntime().availableProcessors())
            DefaultContext(Executors.newFixedThreadPool(threads) { task -> Thread(task).apply { isDaemon = true } })
        }

        @JvmStatic
        fun instance(): DefaultContext = shared
    }
}
