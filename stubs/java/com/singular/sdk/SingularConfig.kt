// Stand-in for the Singular attribution SDK's configuration (com.singular.sdk), which the registry
// does not serve.
package com.singular.sdk

import android.content.Intent

class SingularConfig(val apiKey: String, val secret: String) {
    var linkIntent: Intent? = null
        private set

    var linkHandler: SingularLinkHandler? = null
        private set

    fun withSingularLink(intent: Intent, handler: SingularLinkHandler): SingularConfig {
        linkIntent = intent
        linkHandler = handler
        return this
    }
}

fun interface SingularLinkHandler {
    fun onResolved(params: SingularLinkParams)
}

class SingularLinkParams(val deeplink: String?, val passthrough: String?, val isDeferred: Boolean)
