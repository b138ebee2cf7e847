package com.veltelix.notification

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor

/**
 * A fresh WorkManager for the test's application. Robolectric creates manifest providers only on
 * first use, so the app's startup initializer does not run, and a previous test's instance would
 * still hold that test's application.
 */
object TestWorkManager {
    fun init(context: Context): WorkManager {
        val configuration = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(
            WorkManagerImpl(context.applicationContext, configuration, WorkManagerTaskExecutor(configuration.taskExecutor))
        )
        return WorkManager.getInstance(context)
    }
}
