package network

import android.content.Context
import android.net.ConnectivityManager
import app.network.NetworkStateCollector
import app.network.NetworkStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Watches the device's internet connectivity. */
class NetworkMonitor(context: Context) {
    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** Each collection registers a network callback, which is removed when collection ends. */
    val networkStatus: Flow<NetworkStatus> = callbackFlow<NetworkStatus> {
        val collector = NetworkStateCollector(this@NetworkMonitor)
        collector.scope = this
        collector.collect()
    }.distinctUntilChanged()
}
