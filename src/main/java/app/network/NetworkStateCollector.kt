/*
 * Registers a ConnectivityManager callback for networks with the internet capability and keeps it
 * registered while the producer scope is open. When awaitClose resumes on channel close or
 * cancellation, the callback is unregistered.
 */
package app.network

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import network.NetworkMonitor
import work.constraints.NetworkStateCallback

class NetworkStateCollector(
    private val networkMonitor: NetworkMonitor) {
    /**
     * Must be assigned before collect(), otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scope: ProducerScope<*>

    suspend fun collect() {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        val callback = NetworkStateCallback(scope)
                networkMonitor.connectivityManager.registerNetworkCallback(request, callback)

        scope.awaitClose {
            networkMonitor.connectivityManager.unregisterNetworkCallback(callback)
        }
    }
}
