package com.calvazo.android.common_data.upload

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.Executors

/**
 * WorkManager keeps one instance a process and Robolectric's tests share the process: a test that
 * runs workers drops the instance an earlier test left, then starts WorkManager with its own factory.
 */
object TestWork {
    fun start(context: Context, factory: WorkerFactory) {
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManager.initialize(context, Configuration.Builder().setWorkerFactory(factory).setExecutor(Executors.newSingleThreadExecutor()).build())
    }
}
