/*
 * Feeds ConnectivityManager callbacks into a flow producer's channel. onAvailable sends Available,
 * and both onLost and onUnavailable send Unavailable. trySend never blocks the callback thread.
 */
package work.constraints

import android.net.ConnectivityManager
import android.net.Network
import app.network.NetworkStatus
import kotlinx.coroutines.channels.ProducerScope

/** Sends [NetworkStatus] changes of the registered network request into [scope]. */
class NetworkStateCallback(private val scope: ProducerScope<*>) : ConnectivityManager.NetworkCallback() {
    /**
     * The unchecked cast needs the producer to carry NetworkStatus.
     */
    @Suppress("UNCHECKED_CAST")
    private fun send(status: NetworkStatus) {
        (scope as ProducerScope<NetworkStatus>).trySend(status)
    }

    override fun onAvailable(network: Network) = send(NetworkStatus.Available)

    override fun onLost(network: Network) = send(NetworkStatus.Unavailable)

    override fun onUnavailable() = send(NetworkStatus.Unavailable)
}
