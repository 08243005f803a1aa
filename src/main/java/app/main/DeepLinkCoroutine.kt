/*
 * Resolves an incoming URI only if it uses the https or suno scheme, its host equals the current
 * environment's gateway domain and it has a path; anything else is dropped silently.
 */
package app.main

import android.net.Uri

internal class DeepLinkCoroutine(private val viewModel: app.main.DeepLinkViewModel, private val intentData: Uri) {
    internal suspend fun resolve() {
        val deepLinkManager = viewModel.deepLinkManager
        val uri = intentData
        val environment = deepLinkManager.environmentConstantsProvider.current()
        val path = uri.path
        val scheme = uri.scheme
        val host = uri.host
        val legacyHost = environment.gatewayDomain
        if (((scheme != "https" || host != legacyHost) && (scheme != "suno" || host != legacyHost)) || path == null) return
        deepLinkManager.resolveDeeplink(uri, path, false)
    }
}
