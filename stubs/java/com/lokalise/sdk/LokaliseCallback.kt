// Stand-in for the Lokalise Android SDK's update callback (com.lokalise.android:sdk), which the
// registry does not serve.
package com.lokalise.sdk

interface LokaliseCallback {
    fun onUpdated(oldBundleId: Long, newBundleId: Long)

    fun onUpdateFailed(error: Throwable)

    fun onUpdateNotNeeded()
}
