/*
 * Runnable whose run starts a GlobalScope coroutine calling cancelGdprJob(app, holder) and returns
 * without waiting for it.
 */
package com.welrovex.novelvideos.app

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AppInitTask(
    val app: App,
    val holder: Ref.ObjectRef<Job>
) : Runnable {
    override fun run() {
        // 在内部启动一个新的协程，并传入 App 类的方法
        GlobalScope.launch {
            cancelGdprJob(app, holder)
        }
    }
}
