package app.clip

import android.content.Context
import androidx.compose.ui.platform.ClipboardManager
import share.shareText

/**
 * Hands a fetched song link to the chosen platform (SongActionsEffectHandler's ShareLink effect),
 * then counts the share on the clip.
 */
class ShareLinkCoroutine(
    private val effect: ShareLink,
    private val context: Context,
    private val clipboardManager: ClipboardManager,
    private val viewModel: SongActionsViewModel,
) {
    suspend operator fun invoke() {
        shareText(effect.sharePlatform, effect.link, context, clipboardManager)
        ShareClipJob(viewModel, effect.sharePlatform.name).invoke()
    }
}
