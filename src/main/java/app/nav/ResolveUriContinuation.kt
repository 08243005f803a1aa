/*
 * Resolves the URL as a deferred deep link, passing Uri and string.
 */
package app.nav

import android.net.Uri

private suspend fun HomeViewModel.resolveUri(url: String) {
    deferredDeepLinkManager.resolveDeeplink(Uri.parse(url), url, true)
}
