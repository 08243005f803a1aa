// Stand-in for the Lokalise Android SDK (com.lokalise.android:sdk), which the registry does not
// serve. There is no remote translation bundle here, so an update always reports that nothing was
// needed and the app's bundled strings stay in use.
package com.lokalise.sdk

import android.content.Context

object Lokalise {
    private val callbacks = mutableListOf<LokaliseCallback>()

    fun init(context: Context, sdkToken: String, projectId: String) {
    }

    fun addCallback(callback: LokaliseCallback) {
        callbacks += callback
    }

    fun updateTranslations() {
        callbacks.toList().forEach { it.onUpdateNotNeeded() }
    }
}
