package executor

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Background executor that ActivityLifecycleWatcher hands its deferred work to. */
object AppExecutors {
    private val io = Executors.newSingleThreadExecutor()

    fun io(): Executor = io
}
