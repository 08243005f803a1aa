package app.main

import androidx.lifecycle.ViewModel
import app.continuations.DeeplinkStore
import app.mmp.MmpManager
import app.push.PushNotificationManager

/**
 * Holds the managers DeepLinkCoroutine reads. Only deepLinkManager is used there.
 */
internal class DeepLinkViewModel(
    val deepLinkManager: DeeplinkStore,
    val pushNotificationManager: PushNotificationManager,
    val mmpManager: MmpManager) : ViewModel()
