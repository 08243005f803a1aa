/*
 * Wraps the static Statsig SDK in one injectable object. initialize starts the SDK for an
 * anonymous user and then sets the ready flag. Gate checks go through isEnabled, and configs and
 * experiments are read by the names their enums carry. Call initialize before reading gates or
 * configs; readyState lets observers wait for it.
 */
package app.statsig

import android.app.Application
import android.content.Context
import app.core2.EnvironmentHolder
import com.statsig.androidsdk.Statsig
import com.statsig.androidsdk.StatsigUser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import com.statsig.androidsdk.DynamicConfig as StatsigConfig

/**
 * Feature gates and configs from Statsig. [readyState] turns true once the SDK has started.
 */
class StatsigManager(val context: Context, private val environmentHolder: EnvironmentHolder) {
    /**
     * Set only after Statsig.initialize returns, so a collector of readyState sees true only once
     * the SDK has started.
     */
    private val ready = MutableStateFlow(false)
    val readyState: StateFlow<Boolean> = ready

    suspend fun initialize() = initialize(context.applicationContext as Application)

    suspend fun initialize(application: Application) {
        Statsig.initialize(application, "YOUR_STATSIG_CLIENT_KEY", StatsigUser(null))
        ready.value = true
    }

    /**
     * checkGate, isGateEnabled, check and isFeatureEnabled below all delegate here and give the
     * same answer.
     */
    fun isEnabled(gate: FeatureGate): Boolean = Statsig.checkGate(gate.gateName)

    fun checkGate(gate: FeatureGate): Boolean = isEnabled(gate)

    fun isGateEnabled(gate: FeatureGate): Boolean = isEnabled(gate)

    fun check(gate: FeatureGate): Boolean = isEnabled(gate)

    fun isFeatureEnabled(gate: FeatureGate): Boolean = isEnabled(gate)

    fun getConfig(name: ConfigName): StatsigConfig = Statsig.getConfig(name.configName)

    fun store(store: StatsigStore): StatsigConfig = Statsig.getExperiment(store.storeName, true)

    /**
     * Looks up the key in the experiment's value map and returns null when the map has no such
     * key.
     */
    fun getConfigValue(config: DynamicConfig): Any? = Statsig.getExperiment(config.experimentName, true).value[config.key]

    /** Back to an anonymous user, after sign-out. */
    suspend fun resetUser() = Statsig.updateUser(StatsigUser(null))

    /**
     * runBlocking holds the calling thread until Statsig.shutdown finishes.
     */
    fun shutDown() = runBlocking { Statsig.shutdown() }
}
