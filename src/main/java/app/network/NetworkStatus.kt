package app.network

/** Whether the device has a network with internet access. */
enum class NetworkStatus {
    Available,
    Unavailable,
}
