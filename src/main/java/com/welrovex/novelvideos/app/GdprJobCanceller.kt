package com.welrovex.novelvideos.app

import com.welrovex.novelvideos.data.manager.ConsDataManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

// Cancels the region request job and initializes AppLovin with the consent flow, if not done yet
internal suspend fun cancelGdprJob(app: App, job: Ref.ObjectRef<Job>) {
    App.initMutex.withLock {
        // Under initMutex, only one path initializes AppLovin; cancelling the job stops further
        // request retries.
        if (app.isFirst) {
            app.isFirst = false
            job.element?.cancel()
            ConsDataManager.getInstance()?.setGdprArea(false)
            App.initAppLovin(true)
        }
    }
}
