// Stand-in for the Statsig Android SDK (com.statsig:android-sdk), which the registry does not serve.
// It holds the current user and answers locally: no gate is on and every config is empty, as for a
// project with nothing configured. Nothing is fetched or sent.
package com.statsig.androidsdk

import android.app.Application

object Statsig {
    @Volatile
    private var user: StatsigUser? = null

    @Volatile
    private var initialized = false

    suspend fun initialize(application: Application, sdkKey: String, user: StatsigUser? = null) {
        this.user = user
        initialized = true
    }

    fun isInitialized(): Boolean = initialized

    fun checkGate(gateName: String): Boolean = false

    fun getConfig(configName: String): DynamicConfig = DynamicConfig(configName, emptyMap())

    fun getExperiment(experimentName: String, keepDeviceValue: Boolean = false): DynamicConfig =
        DynamicConfig(experimentName, emptyMap())

    suspend fun updateUser(user: StatsigUser?) {
        this.user = user
    }

    suspend fun shutdown() {
        initialized = false
    }
}
