/*
 * Refreshes the session only when the network status reports Available.
 */
package app.auth.clerk

import app.network.NetworkStatus

internal suspend fun ClerkAuthRepository.handleAvailableState(status: NetworkStatus) {
    if (status == NetworkStatus.Available) {
        refreshSession()
    }
}
