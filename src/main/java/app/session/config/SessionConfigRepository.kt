/*
 * Fetches the session configuration from the remote service, converts it into a
 * UserSessionConfiguration and publishes it in a state flow for observers. fetchConfiguration
 * returns the same value it stores. A failed request returns null.
 */
package app.session.config

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_networking.remote.session.SessionConfigService
import errors.toThrowable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SessionConfigRepository(val sessionConfigService: SessionConfigService) {
    /**
     * Starts with a configuration whose three fields are all null, so observers see a non-null
     * value before the first successful fetch.
     */
    val state = MutableStateFlow<UserSessionConfiguration?>(UserSessionConfiguration(null, null, null))
    
    suspend fun fetchConfiguration(): UserSessionConfiguration? {
        // The return in the error branch leaves fetchConfiguration directly, so the state update
        // below runs only after a successful response.
        val sessionConfig = sessionConfigService.getSunoSessionConfiguration().fold(
            ifLeft =  { error ->
                // A failed request is only reported; the current state stays as it is.
                FirebaseCrashlytics.getInstance().recordException(error.toThrowable())
                return null
            }, ifRight = { wrapped ->
                val statsigCustomProperties = wrapped.statsigCustomProperties?.let {
                    // A missing block in the response stays null here rather than becoming empty
                    // maps.
                    StatsigCustomProperties2(it.custom, it.customIds)
                }
                UserSessionConfiguration(wrapped.user, wrapped.roles, statsigCustomProperties)
            })
        // The whole value is replaced and nothing from the previous configuration is merged in.
        state.update { sessionConfig }
        return sessionConfig
    }
}
