package app.continuations

import android.net.Uri
import app.core2.EnvironmentHolder
import arrow.core.Either
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_networking.remote.share.ShareLinkService
import identifiers.Id
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import errors.toThrowable

/**
 * A one-shot event. A deeplink will come through once, and we need to store it until we handle it in the UI.
 * Only the most recent will be stored, so if a user clicks on things A, B, and C rapidly UI will only see the last
 * one.
 */
class DeeplinkStore
constructor(
  val shareLinkService: ShareLinkService,
  val environmentConstantsProvider: EnvironmentHolder
) {
  // Starts empty, and clearDeeplink resets it so a handled link is not replayed.
  val deeplinkState = MutableStateFlow<Deeplink>(EmptyDeeplink)

  fun clearDeeplink() {
    deeplinkState.update { EmptyDeeplink }
  }

  private fun setDeeplink(deferredDeeplink: Deeplink) {
    deeplinkState.update { deferredDeeplink }
  }

  // Checks run in order and the first match wins, so "/s/" takes priority over "/song/". A path
  // matching none of them leaves the stored deeplink unchanged.
  suspend fun resolveDeeplink(
    uri: Uri,
    path: String,
    fromInternalSource: Boolean
  ) {

    if (path.contains("/s/")) {
      resolveShortcodeDeeplink(path)
      return
    }

    if (path.contains("/create")) {
      setDeeplink(OpenAndroidCreateDeeplink)
      return
    }

    if (path.contains("/notifications")) {
      setDeeplink(OpenAndroidNotificationsDeeplink)
      return
    }

    if (path.contains("/oauth-redirect-v2")) {
      val rotatingTokenNonce = uri.getQueryParameter("rotating_token_nonce")
      // A missing nonce becomes an empty string rather than null, so the callback deeplink is
      // still delivered.
      setDeeplink(OauthCallbackDeeplink(rotatingTokenNonce ?: ""))
      return
    }

    if (path.contains("/song/")) {
      // Everything after "/song/" becomes the id, including any further path segments;
      // "/song/abc/x" gives "abc/x".
      val clipId = path.substringAfter("/song/")
      setDeeplink(OnClipIdDeeplink(Id(clipId)))
      return
    }

    if (path.contains("/playlist/")) {
      val playlistId = path.substringAfter("/playlist/")
      setDeeplink(OnPlaylistIdDeeplink(playlistId, fromInternalSource))
      return
    }

    if (path.contains("/hook/")) {
      val id = path.substringAfter("/hook/")
      val commentId = uri.getQueryParameter("comment")
      setDeeplink(OnHookIdDeeplink(Id(id), commentId?.let { Id(it) }))
      return
    }

    if (path.contains("/subscribe")) {
      setDeeplink(OpenAndroidSubscribeDeeplink)
      return
    }
  }

  private suspend fun resolveShortcodeDeeplink(path: String) {
    val shortcode = path.substringAfter("/s/")

    // 1. attempt to get the content id and content type from shortcode
    when (val unwrapShortcodeResponse = shareLinkService.unwrapShortcode(shortcode)) {
      is Either.Left -> {
        val error = unwrapShortcodeResponse.value.toThrowable()

        FirebaseCrashlytics.getInstance().recordException(error)
      }
      // success!
      is Either.Right -> {
        // 2. use the deeplink with the information.
        // Unsupported content types are ignored.
        when (unwrapShortcodeResponse.value.entityType) {
          "song" -> {
            val contentId = unwrapShortcodeResponse.value.entityId ?: return
            setDeeplink(OnClipIdDeeplink(Id(contentId)))
          }
          "hook" -> {
            val contentId = unwrapShortcodeResponse.value.entityId ?: return
            // Shortcodes carry no comment id, so a hook opened this way always has a null comment.
            setDeeplink(OnHookIdDeeplink(Id(contentId), null))
          }
        }
      }
    }
  }
}
