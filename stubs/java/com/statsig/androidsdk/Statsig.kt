// Stand-in for the Statsig Android SDK (com.statsig:android-sdk), which the registry does not serve.
// It holds the current user and answers locally: no gate is on and every config is empty, as for a
// project with nothing configured, unless a value was set locally with the SDK's overrideGate or
// overrideConfig.
// Nothing is fetched or sent.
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

    fun checkGate(gateName: String): Boolean = gateOverrides[gateName] ?: false

    private val gateOverrides = java.util.concurrent.ConcurrentHashMap<String, Boolean>()

    /** The SDK's local override: this gate answers [value] on this device. */
    fun overrideGate(gateName: String, value: Boolean) {
        gateOverrides[gateName] = value
    }

    /** Drops a local gate or config override of that name. */
    fun removeOverride(name: String) {
        gateOverrides.remove(name)
        overrides.remove(name)
    }

    fun getConfig(configName: String): DynamicConfig = DynamicConfig(configName, overrides[configName].orEmpty())

    private val overrides = java.util.concurrent.ConcurrentHashMap<String, Map<String, Any>>()

    /** The SDK's local override: this config (or experiment) answers [value] on this device. */
    fun overrideConfig(configName: String, value: Map<String, Any>) {
        overrides[configName] = value
    }

    fun removeConfigOverride(configName: String) {
        overrides.remove(configName)
    }

    fun getExperiment(experimentName: String, keepDeviceValue: Boolean = false): DynamicConfig =
        DynamicConfig(experimentName, overrides[experimentName].orEmpty())

    suspend fun updateUser(user: StatsigUser?) {
        this.user = user
    }

    suspend fun shutdown() {
        initialized = false
    }
}
