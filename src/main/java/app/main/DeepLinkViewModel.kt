/*
 * Routes deep links: web intents go through the MMP manager, whose callback, when invoked, passes
 * the URI to handleInternalDeepLink, which resolves each URI in a new coroutine on viewModelScope,
 * cancelled when the view model is cleared.
 */
package app.main

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.continuations.DeeplinkStore
import app.mmp.MmpManager
import app.push.PushNotificationManager
import kotlinx.coroutines.launch

internal class DeepLinkViewModel(
    val deepLinkManager: DeeplinkStore,
    val pushNotificationManager: PushNotificationManager,
    val mmpManager: MmpManager) : ViewModel() {

    /** A web link from an attribution (Singular) link is resolved once the MMP starts. */
    fun handleWebDeepLink(intent: Intent) {
        mmpManager.handleLink(intent) { uri -> handleInternalDeepLink(uri) }
    }

    fun handleInternalDeepLink(uri: Uri) {
        viewModelScope.launch { DeepLinkCoroutine(this@DeepLinkViewModel, uri).resolve() }
    }
}
