/*
 * Builds the share targets, shows them in a bottom sheet, and carries out the share for the chosen
 * target. shareTargets makes a fixed list of eight and filters it by the video flag and installed
 * apps. shareTargetList builds that list while composing and only reports the chosen platform code
 * through onTargetClick before dismissing. The caller then hands that platform and a link to
 * shareText. shareText switches on the platform: the clipboard, the system chooser, an app intent
 * with a web fallback, or a mail or SMS intent.
 */
package share

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import app.share.CopyLinkTarget
import app.share.EmailTarget
import app.share.FacebookTarget
import app.share.InstagramTarget
import app.share.MessagesTarget
import app.share.MoreTarget
import app.share.SharePlatform
import app.share.SharePlatform2
import app.share.VideoSharePlatform
import app.share.WhatsAppTarget
import app.share.XTarget
import com.calvazo.android.R
import java.net.URLEncoder

/*
 * The share sheet and what each of its targets does with a link. In the first commit these are
 * shareTargetList and shareText of the R8 bag ui/common/ComposeHelpersKt.kt, which stays pending
 * (library internals); its callers name them in this package.
 */

/**
 * The targets offered, in the sheet's order. The video target only when [includeVideo]; a target
 * bound to an app only when that app is installed and enabled. Labels are the targets' own.
 */
fun shareTargets(context: Context, includeVideo: Boolean): List<SharePlatform> = listOf(
    SharePlatform(null, VideoSharePlatform, "$VideoSharePlatform", "$VideoSharePlatform", 0, null),
    SharePlatform(null, CopyLinkTarget.copyLink, "${CopyLinkTarget.copyLink}", "${CopyLinkTarget.copyLink}", 0, null),
    SharePlatform("com.whatsapp", WhatsAppTarget.whatsApp, "${WhatsAppTarget.whatsApp}", "${WhatsAppTarget.whatsApp}", 0, Color(0xFF25D366)),
    SharePlatform(null, MessagesTarget.messages, "${MessagesTarget.messages}", "${MessagesTarget.messages}", 0, null),
    SharePlatform(null, EmailTarget.email, "${EmailTarget.email}", "${EmailTarget.email}", 0, null),
    SharePlatform("com.facebook.katana", FacebookTarget.facebook, "${FacebookTarget.facebook}", "${FacebookTarget.facebook}", R.drawable.ic_facebook_white, Color(0xFF1877F2)),
    SharePlatform("com.twitter.android", XTarget.x, "${XTarget.x}", "${XTarget.x}", 0, Color.Black),
    SharePlatform(null, MoreTarget.more, "${MoreTarget.more}", "${MoreTarget.more}", R.drawable.ic_more_horiz_filled, null),
).filter { target ->
    if (target.platformCode is VideoSharePlatform && !includeVideo) return@filter false
    // A target with no package name always stays; a bound one stays only when its package is found
    // and its application is enabled.
    val packageName = target.packageName ?: return@filter true
    // A package that is not installed makes getPackageInfo throw; the catch drops that target from
    // the list.
    try {
        // A missing applicationInfo counts as disabled.
        context.packageManager.getPackageInfo(packageName, 0).applicationInfo?.enabled ?: false
    } catch (e: Exception) {
        false
    }
}

/**
 * The share sheet: one entry a target; picking one hands its platform to [onTargetClick] and
 * closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun shareTargetList(
    form: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    includeVideo: Boolean = false,
    onDismissRequest: () -> Unit,
    onTargetClick: (SharePlatform2) -> Unit,
) {
    // The list is built on each composition of the sheet, so installed apps are checked again
    // every time.
    val targets = shareTargets(LocalContext.current, includeVideo)
    ModalBottomSheet(onDismissRequest = onDismissRequest, sheetState = form) {
        Row(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
            targets.forEach { target ->
                Column(
                    modifier = Modifier
                        .clickable {
                            // The platform is reported before the sheet is dismissed; the sheet
                            // itself shares nothing.
                            onTargetClick(target.platformCode)
                            onDismissRequest()
                        }
                        .padding(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A resource id of 0 means the entry shows only its label; in the list, only
                    // the Facebook and More targets have icons.
                    if (target.vectorDrawableResId != 0) {
                        Icon(painter = painterResource(target.vectorDrawableResId), contentDescription = null)
                    }
                    Text(target.label)
                }
            }
        }
    }
}

/**
 * Hands [shareLink] to [platform]: the clipboard for copy-link, the system chooser for "more",
 * otherwise the target's app (or its web page when the app doesn't take it).
 */
fun shareText(platform: SharePlatform2, shareLink: String, context: Context, clipboardManager: ClipboardManager) {
    when (platform) {
        // Replaces the clipboard's contents with the bare link.
        CopyLinkTarget.copyLink -> clipboardManager.setText(AnnotatedString(shareLink))

        XTarget.x -> {
            // Only the link is URL-encoded; the default subject goes into both URIs as it is.
            val tweetText = "${context.getString(R.string.lyrics_share_default_subject)} ${URLEncoder.encode(shareLink, "UTF-8")}"
            val tweetIntent = Intent(Intent.ACTION_VIEW).apply {
                data = "twitter://post?message=$tweetText".toUri()
                setPackage("com.twitter.android")
            }
            val webIntent = Intent(Intent.ACTION_VIEW, "https://x.com/intent/tweet?text=$tweetText".toUri())
            try {
                // resolveActivity picks the app intent only when an installed app answers it; if
                // starting it throws, the web intent is tried, and an exception from that intent
                // reaches the caller.
                context.startActivity(if (tweetIntent.resolveActivity(context.packageManager) != null) tweetIntent else webIntent)
            } catch (e: Exception) {
                context.startActivity(webIntent)
            }
        }

        // Instagram is not among the targets shareTargets offers, and this branch does nothing.
        InstagramTarget.instagram -> Unit

        // If no mail app handles it, ActivityNotFoundException is caught and nothing is shown.
        EmailTarget.email -> try {
            context.startActivity(
                Intent(Intent.ACTION_SENDTO).apply {
                    // A mailto: URI limits the handlers to mail apps.
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.lyrics_share_default_subject))
                    // The body is the default message, a blank line, then the link.
                    putExtra(Intent.EXTRA_TEXT, "${context.getString(R.string.lyrics_share_default)}\n\n$shareLink")
                }
            )
        } catch (e: ActivityNotFoundException) {
            // No mail app takes the mailto: link.
        }

        FacebookTarget.facebook -> {
            // The SEND intent is limited to the app's package; the web fallback passes the encoded
            // link as the u parameter.
            val facebookIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                setPackage("com.facebook.katana")
                putExtra(Intent.EXTRA_TEXT, shareLink)
            }
            val webIntent = Intent(
                Intent.ACTION_VIEW,
                "https://www.facebook.com/sharer/sharer.php?u=${URLEncoder.encode(shareLink, "UTF-8")}".toUri(),
            )
            try {
                context.startActivity(if (facebookIntent.resolveActivity(context.packageManager) != null) facebookIntent else webIntent)
            } catch (e: Exception) {
                context.startActivity(webIntent)
            }
        }

        WhatsAppTarget.whatsApp -> try {
            // The subject and link go into the URI unencoded; if no app handles it, the exception
            // is caught and a toast is shown.
            val messageBody = "${context.getString(R.string.lyrics_share_default_subject)}\n\n$shareLink"
            context.startActivity(Intent(Intent.ACTION_VIEW).apply { data = "whatsapp://send?text=$messageBody".toUri() })
        } catch (e: Exception) {
            // No app takes the whatsapp: link.
            Toast.makeText(context, context.getString(R.string.share_whatsapp_error), Toast.LENGTH_SHORT).show()
        }

        // There is no try here, so a missing SMS handler's exception reaches the caller; the body
        // goes in the "sms_body" extra with no recipient.
        MessagesTarget.messages -> context.startActivity(
            Intent(Intent.ACTION_VIEW).apply {
                data = "sms:".toUri()
                putExtra("sms_body", "${context.getString(R.string.lyrics_share_default_subject)} $shareLink")
            }
        )

        // The chooser has no title, and no FLAG_ACTIVITY_NEW_TASK is added, so the context must be
        // able to start activities without it, such as an Activity.
        MoreTarget.more -> context.startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, shareLink)
                },
                null,
            )
        )
    }
}
