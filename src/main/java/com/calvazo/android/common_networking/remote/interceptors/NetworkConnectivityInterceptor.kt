/*
 * Checks connectivity before each request. When no internet-capable network exists while the app
 * is in the foreground, it asks the top-level error manager to show a network dialog. The dialog
 * is launched on the supplied coroutine scope, so the interceptor does not wait for it, and the
 * request is sent either way.
 */
package com.calvazo.android.common_networking.remote.interceptors

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.foreground.AppLifecycleManager
import app.foreground.OnAppForegrounded
import flow.DialogSpec
import flow.TopLevelErrorManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Response
import ui.model2.RawText

class NetworkConnectivityInterceptor(
    private val context: Context,
    private val topLevelErrorManager: TopLevelErrorManager,
    private val appLifecycleManager: AppLifecycleManager,
    private val coroutineScope: CoroutineScope
) : Interceptor {

    /**
     * Reports a network only when there is an active network whose capabilities include
     * NET_CAPABILITY_INTERNET; a missing network or missing capabilities gives false.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    override fun intercept(chain: Chain): Response {
        // Show dialog if no internet - no matter what the response is
        if (!isNetworkAvailable()) {
            // Requests made while the app is in the background raise no dialog.
            if (appLifecycleManager.state.value is OnAppForegrounded) {
                coroutineScope.launch {
                    topLevelErrorManager.collect(
                        DialogSpec(
                            title = RawText("Whoops"),
                            body = RawText("Seems like there might be something wrong with your network"),
                        )
                    )
                }
            }
        }

        val request = chain.request()
        return chain.proceed(request)
    }
}
