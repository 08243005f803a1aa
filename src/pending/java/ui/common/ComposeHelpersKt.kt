/*
 * Holds standalone helpers for UI code. They convert theme DTOs into model themes, and provide
 * Compose pieces: a share sheet, an end-of-list trigger, dominant-colour extraction, an upgrade
 * card, a music button, a player surface and an image tile. They also dispatch shares through
 * intents, format durations, pack floats into longs, probe H.264 decoder performance, bring a node
 * into view through its ancestors, and run Coil bitmap transformations. The functions share no
 * state. shareTargetList reports a SharePlatform through onTargetClick, and shareText dispatches
 * on those same platform objects. The @Composable functions must run inside composition.
 */
package ui.common

import app.analytics.AnalyticsManager
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.widget.Toast
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.relocation.BringIntoViewParent
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.core.net.toUri
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.dash.manifest.RangedUri
import androidx.media3.exoplayer.dash.manifest.Representation
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.ui.compose.PlayerSurface
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.palette.graphics.Palette
import builders.SetBuilder
import codec.PerformancePointCompat
import coil3.EventListener
import coil3.BitmapImage
import coil3.asDrawable
import coil3.asImage
import coil3.compose.AsyncImage
import coil3.intercept.EngineInterceptor
import coil3.request.ImageRequest
import coil3.request.Options
import coil3.request.allowConversionToBitmap
import coil3.request.allowHardware
import coil3.request.bitmapConfig
import coil3.request.target
import coil3.request.transformations
import coil3.size.Precision
import coil3.toBitmap
import coil3.util.VALID_TRANSFORMATION_CONFIGS
import coil3.util.convertToBitmap
import colors.parseHexColor
import com.google.android.gms.internal.measurement.p
import com.google.common.collect.ImmutableList
import com.google.firebase.messaging.u_2
import designsystem.LocalAppTypography
import designsystem.ProvideTheme
import image.ImageUrlKey
import ipc.RemoteHandle
import java.net.URLEncoder
import java.util.Collections
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.ensureActive
import model.ColorSet
import app.theme2.Theme
import model.ThemeColors
import music.MusicButtonDefaults
import nodes.throwIllegalStateException
import org.koin.androidx.compose.koinViewModel
import remote.ColorSetDto
import remote.ThemeDto
import app.auth.flow.SessionViewModel
import app.auth.flow.SplashNavHost
import app.share.CopyLinkTarget
import app.share.EmailTarget
import app.share.FacebookTarget
import app.share.InstagramTarget
import app.share.MessagesTarget
import app.share.MoreTarget
import app.share.SharePlatform
import app.share.ShareTarget
import app.share.VideoSharePlatform
import app.share.WhatsAppTarget
import app.share.XTarget
import tasks.Task
import tasks.TaskQueue
import tasks.TaskRunner
import theme.appColors
import theme.appTypography
import units.throwIllegalArgumentException
import upgrade.UpgradeDialogLabels

/**
 * Rejects the whole set when primary or secondary fails to parse, so a ColorSet always has its
 * first two colours.
 */
private fun ColorSetDto.toColorSet(): ColorSet? {
    val first = parseHexColor(primary) ?: return null
    val second = parseHexColor(secondary) ?: return null
    // A missing or unparseable tertiary becomes null instead of rejecting the set.
    val third = tertiary?.let { parseHexColor(it) }
    return ColorSet(first, second, third)
}

/**
 * Both light and dark sets must convert; if either fails the result is null, so callers never
 * receive a theme with only one mode.
 */
fun ThemeDto.toTheme(): Theme? {
    val light = colors.light.toColorSet() ?: return null
    val dark = colors.dark.toColorSet() ?: return null
    return Theme(name, ThemeColors(light, dark))
}

/**
 * Builds a fixed, ordered list of share targets and drops those that are unavailable. It shows the
 * rest as a horizontally scrolling row of icons in a modal bottom sheet whose default state skips
 * the half-expanded position.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun shareTargetList(
    form: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    includeVideo: Boolean = false,
    onDismissRequest: () -> Unit,
    onTargetClick: (SharePlatform) -> Unit
) {
    val context = LocalContext.current
    // List order is display order. Each target carries an optional package name, its platform, two
    // string resources, an icon resource and an optional colour; only the icon and title are read
    // below.
    val appList = listOf(
        ShareTarget(null, VideoSharePlatform, stringResource(2131887100), stringResource(2131887100), 2131231617, null),
        ShareTarget(null, CopyLinkTarget, stringResource(2131886318), stringResource(2131886318), 2131231326, null),
        ShareTarget(
            "com.whatsapp",
            WhatsAppTarget,
            stringResource(2131887290),
            stringResource(2131887290),
            2131231623,
            Color(0xFF25D366)
        ),
        ShareTarget(null, MessagesTarget, stringResource(2131886759), stringResource(2131886759), 2131231433, null),
        ShareTarget(null, EmailTarget, stringResource(2131886415), stringResource(2131886415), 2131230992, null),
        ShareTarget(
            "com.facebook.katana",
            FacebookTarget,
            stringResource(2131886517),
            stringResource(2131886517),
            2131231087,
            Color(0xFF1877F2)
        ),
        ShareTarget(
            "com.twitter.android",
            XTarget,
            stringResource(2131887207),
            stringResource(2131887207),
            2131231624,
            Color.Black
        ),
        ShareTarget(null, MoreTarget, stringResource(2131887103), stringResource(2131887103), 2131230991, null)
    )
    // Video sharing is only offered when requested; app-specific targets need the app installed and enabled.
    val targets = appList.filter { target ->
        if (target.platform !is VideoSharePlatform || includeVideo) {
            // A target with no package name needs no particular app and is always kept.
            val packageName = target.packageName
            if (packageName == null) {
                true
            } else {
                try {
                    // getPackageInfo throws when the package is not installed; that case and a
                    // null applicationInfo both hide the target, as does a disabled app.
                    context.packageManager.getPackageInfo(packageName, 0).applicationInfo?.enabled ?: false
                } catch (e: Exception) {
                    false
                }
            }
        } else {
            // The video target is reached here only when includeVideo is false, so it is dropped.
            false
        }
    }

    ModalBottomSheet(onDismissRequest = onDismissRequest, sheetState = form) {
        Row(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
            // Each click reports the platform before dismissing, so the handler runs while the
            // sheet is still shown.
            targets.forEach { target ->
                IconButton(onClick = {
                    onTargetClick(target.platform)
                    onDismissRequest()
                }) {
                    Icon(painter = painterResource(target.iconRes), contentDescription = target.title)
                }
            }
        }
    }
}

/**
 * Calls onEndOfListReached when the last visible item becomes the list's last item, once per
 * transition into that state.
 */
@Composable
fun onEndOfListEffect(listState: LazyListState, onEndOfListReached: () -> Unit) {
    val isAtEnd = remember(listState) {
        // Recomputed only when the layout info it reads changes. For example, with 20 items and
        // the last visible index 19, 19 >= 19 gives true; an empty list has no visible items and
        // yields false.
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return@derivedStateOf false
            lastVisible >= layoutInfo.totalItemsCount - 1
        }
    }
    // Reading the value here makes it the effect key, so the effect relaunches on every change
    // between true and false.
    val reachedEnd = isAtEnd.value

    LaunchedEffect(reachedEnd) {
        // The effect also relaunches when the list leaves the end, so this check keeps the
        // callback from firing on that change.
        if (isAtEnd.value) {
            onEndOfListReached()
        }
    }
}

/**
 * Loads the image and passes the dominant swatch colour, as an ARGB int, to onColorResult; nothing
 * is reported when Palette finds no dominant swatch.
 */
@Composable
fun extractImageColor(imageUrl: String, onColorResult: (Int) -> Unit) {
    val context = LocalContext.current
    // Keeps one loader instance across recompositions.
    val imageLoader = remember { u_2(context).g() }

    // Keyed on the URL wrapper, so a new URL disposes the previous request before enqueuing the
    // next.
    DisposableEffect(ImageUrlKey(imageUrl)) {
        // Hardware bitmaps do not expose their pixels to software reads, and Palette has to read
        // them, so hardware decoding is turned off.
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .allowHardware(false)
            .target(onSuccess = { image ->
                Palette.from(image.toBitmap()).generate { palette ->
                    palette?.dominantSwatch?.rgb?.let(onColorResult)
                }
            })
            .build()
        // Disposing on leave or key change cancels a request that is still loading.
        val disposable = imageLoader.enqueue(request)
        onDispose { disposable.dispose() }
    }
}

/**
 * Draws a fixed 310×410 dp rounded card. A weighted column fills the height left over and centres
 * a glyph, a title and body text. A 64 dp row at the bottom places the close and upgrade buttons
 * at opposite ends.
 */
@Composable
fun upgradePrompt(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
    onUpgradeClick: () -> Unit
) {
    val textMeasurer = rememberTextMeasurer()
    val glyphStyle = appTypography().display.copy(color = appColors().textPrimary)
    // Measured without the colour because colour does not change size; the layout is used only to
    // centre the glyph drawn with glyphStyle.
    val glyphLayout = textMeasurer.measure("0", style = appTypography().display)

    Box(
        modifier = modifier
            .width(310.dp)
            .height(410.dp)
            .clip(RoundedCornerShape(8.dp))
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(appColors().background)
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Canvas(modifier = Modifier.size(80.dp)) {
                    // Centres the glyph in the canvas. For example, a 210×210 px canvas and a
                    // 60×90 px glyph give a top-left of (75, 60).
                    drawText(
                        textMeasurer = textMeasurer,
                        text = "0",
                        topLeft = Offset(
                            (size.width - glyphLayout.size.width) / 2f,
                            (size.height - glyphLayout.size.height) / 2f
                        ),
                        style = glyphStyle
                    )
                }
                // Formats the string resource with the argument 0.
                Text(
                    text = stringResource(2131886351, 0),
                    modifier = Modifier.padding(vertical = 18.dp),
                    color = appColors().textPrimary,
                    style = appTypography().title
                )
                Text(
                    text = stringResource(2131886350),
                    modifier = Modifier.padding(bottom = 24.dp),
                    color = appColors().textPrimary,
                    style = appTypography().body.copy(lineHeight = 24.sp)
                )
            }
            Row(
                modifier = Modifier
                    .height(64.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The button contents are composables supplied by UpgradeDialogLabels.
                TextButton(onClick = { onCloseClick() }, content = UpgradeDialogLabels.close)
                TextButton(onClick = { onUpgradeClick() }, content = UpgradeDialogLabels.upgrade)
            }
        }
    }
}


/**
 * Builds a 56 dp circular play button. p receives the clipped modifier, whether the device runs
 * API 33 or newer, and the two MusicButtonDefaults styles. Clickable is applied after p, so the
 * touch area covers whatever p returns.
 */
@Composable
fun musicIconButton(
    onPlayClick: () -> Unit,
    modifier: Modifier
) {
    Box(
        modifier = p(
            modifier.size(56.dp).clip(CircleShape),
            Build.VERSION.SDK_INT >= 33,
            MusicButtonDefaults.shaderStyle,
            MusicButtonDefaults.fallbackStyle
        ).clickable(onClick = onPlayClick),
        contentAlignment = Alignment.Center
    ) {
        // A white 48 dp icon, lifted by 4 dp of bottom padding.
        Icon(
            painter = painterResource(2131230977),
            contentDescription = "Music",
            modifier = Modifier
                .size(48.dp)
                .padding(bottom = 4.dp),
            tint = Color.White
        )
    }
}

/**
 * Starts playback through an effect keyed on the player and a constant string, so it reruns only
 * when the player instance changes. A null player renders nothing.
 */
@Composable
fun videoPlayer(
    modifier: Modifier,
    player: Player?
) {
    val mediaUrl = "https://cdn1.media.example/video_output_a21beed3-aa7d-4220-88c3-e7c30ec694b7.mp4"

    LaunchedEffect(player, mediaUrl) {
        player?.play()
    }

    if (player != null) {
        PlayerSurface(player = player, modifier = modifier)
    }
}


/**
 * Picks seconds, milliseconds or microseconds by magnitude and rounds half away from zero. Integer
 * division truncates toward zero, so half a unit is added for positive values and subtracted for
 * negative ones. The thresholds sit at 999.5 of the smaller unit, so a value that would round to
 * 1000 moves up a unit. For example, 999_499 ns gives 999 µs, and 999_500 ns gives
 * (999_500+500_000)/1_000_000 = 1 ms. The seconds strings end in a space, which keeps "s " as wide
 * as "ms".
 */
fun formatDuration(ns: Long): String {
    val text = when {
        ns <= -999_500_000L -> "${(ns - 500_000_000) / 1_000_000_000} s "
        ns <= -999_500L -> "${(ns - 500_000) / 1_000_000} ms"
        // Zero falls in this branch: (0-500)/1000 truncates to 0, giving "0 µs".
        ns <= 0L -> "${(ns - 500) / 1000} µs"
        ns < 999_500L -> "${(ns + 500) / 1000} µs"
        ns < 999_500_000L -> "${(ns + 500_000) / 1_000_000} ms"
        else -> "${(ns + 500_000_000) / 1_000_000_000} s "
    }
    // Right-aligns in six characters, so 5 ms becomes "  5 ms". Longer text is not cut.
    val formatted: String = String.format("%6s", text)
    return formatted
}

/**
 * Minutes are the whole duration's minutes and do not wrap at 60, so 3725 s gives "62:05".
 * Fractions of a second are dropped.
 */
fun formatMinutesSeconds(ns: Duration): String {
    val totalSeconds = ns.inWholeSeconds
    val minutes = ns.inWholeMinutes
    val seconds = totalSeconds % 60
    return String.format("%02d:%02d", minutes, seconds)
}

/**
 * Puts val1's raw float bits in the high 32 bits and val2's in the low 32. The mask removes the
 * sign extension a negative low word would spread into the high half. For example, 1f (0x3F800000)
 * and 2f (0x40000000) give 0x3F80000040000000.
 */
fun packFloats(val1: Float, val2: Float): Long {
    val high = val1.toRawBits().toLong()
    val low = val2.toRawBits().toLong()
    return (low and 0xffffffffL) or (high shl 32)
}

/**
 * Returns 2 if the first decoder that lists performance points has one covering
 * PerformancePointCompat's target point. It returns 1 if that decoder lists points but none covers
 * the target. It returns 0 when no decoder lists points or the decoder query fails.
 */
fun queryAvcPerformance(preferHw: Boolean): Int {
    try {
        val format = Format.Builder()
            .setSampleMimeType("video/avc")
            .build()
        val mimeType = format.sampleMimeType
        if (mimeType != null) {
            val decoderInfos = MediaCodecUtil.getDecoderInfos(mimeType, preferHw, false)
            // A null alternative type yields an empty list, so only the primary decoders are
            // checked.
            val alternativeMimeType = MediaCodecUtil.getAlternativeCodecMimeType(format)
            val alternativeInfos = if (alternativeMimeType == null) {
                ImmutableList.of()
            } else {
                MediaCodecUtil.getDecoderInfos(alternativeMimeType, preferHw, false)
            }
            // Primary decoders come before alternative ones, so they are checked first.
            val allInfos = ImmutableList.builder<MediaCodecInfo>()
                .addAll(decoderInfos)
                .addAll(alternativeInfos)
                .build()
            for (i in 0 until allInfos.size) {
                if (allInfos[i].capabilities != null) {
                    val videoCapabilities = allInfos[i].capabilities!!.videoCapabilities
                    if (videoCapabilities != null) {
                        val points = videoCapabilities.supportedPerformancePoints
                        if (points != null && !points.isEmpty()) {
                            // prepare runs before targetPoint is read, each time a point list is
                            // checked.
                            PerformancePointCompat.prepare()
                            val target = PerformancePointCompat.targetPoint()
                            for (j in 0 until points.size) {
                                if (points[j].covers(target)) {
                                    return 2
                                }
                            }
                            // The first decoder that lists points decides the result; later
                            // decoders are never checked.
                            return 1
                        }
                    }
                }
            }
        }
    } catch (e: MediaCodecUtil.DecoderQueryException) {
    }
    return 0
}

/**
 * Sends the link to the chosen platform, mostly by starting an activity with a platform-specific
 * intent.
 */
fun shareText(
    platform: SharePlatform,
    shareLink: String,
    context: Context,
    clipboardManager: ClipboardManager
) {
    when (platform) {
        CopyLinkTarget -> {
            // Copies the link to the clipboard without showing anything.
            clipboardManager.setText(AnnotatedString(shareLink))
        }

        XTarget -> {
            // Only the link is URL-encoded; the subject string is joined unencoded.
            val encodedText = URLEncoder.encode(shareLink, "UTF-8")
            val tweetText = "${context.getString(R.string.lyrics_share_default_subject)} $encodedText"
            val tweetIntent = Intent(Intent.ACTION_VIEW).apply {
                data = "twitter://post?message=$tweetText".toUri()
                setPackage("com.twitter.android")
            }
            try {
                // Uses the app's own URI scheme when an activity resolves; otherwise, or if
                // starting it throws, opens the web intent URL instead.
                if (tweetIntent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(tweetIntent)
                } else {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "https://x.com/intent/tweet?text=$tweetText".toUri()
                        )
                    )
                }
            } catch (e: Exception) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "https://x.com/intent/tweet?text=$tweetText".toUri()
                    )
                )
            }
        }

        InstagramTarget -> {

        }

        EmailTarget -> {
            // The body is the default text, a blank line, then the link.
            val emailBody = "${context.getString(R.string.lyrics_share_default)}\n\n$shareLink"

            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:") // Ensures only email apps handle this intent

                putExtra(
                    Intent.EXTRA_SUBJECT,
                    context.getString(R.string.lyrics_share_default_subject)
                )
                putExtra(Intent.EXTRA_TEXT, emailBody)
            }
            // If no activity handles the intent, the share is silently dropped.
            try {
                context.startActivity(emailIntent)
            } catch (e: Exception) {
                // No mail app handles the mailto: URI.
            }
        }

        FacebookTarget -> {
            // Tries a plain-text send aimed at the app's package first, and falls back to the web
            // sharer with the encoded link when it does not resolve or starting it throws.
            val facebookIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                setPackage("com.facebook.katana") // Ensures only Facebook handles this intent
                putExtra(Intent.EXTRA_TEXT, shareLink)
            }
            val facebookIntentCompat = Intent(
                Intent.ACTION_VIEW,
                "https://www.facebook.com/sharer/sharer.php?u=${URLEncoder.encode(shareLink, "UTF-8")}".toUri()
            )
            try {
                if (facebookIntent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(facebookIntent)
                } else {
                    context.startActivity(
                        facebookIntentCompat
                    )
                }
            } catch (e: Exception) {
                context.startActivity(
                    facebookIntentCompat
                )
            }
        }

        WhatsAppTarget -> {
            try {
                // The whole message rides in the URI query; any failure shows a short toast and
                // prints the stack trace.
                val messageBody = "${context.getString(R.string.lyrics_share_default_subject)}\n\n${shareLink}"
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = "whatsapp://send?text=${messageBody}".toUri()
                }
                context.startActivity(intent)
            } catch (e: Exception) {
                // Handle the case where WhatsApp is not installed.
                Toast.makeText(context, context.getString(R.string.share_whatsapp_error), Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }
        }

        MessagesTarget -> {
            // Prepare the message content
            val smsBody = "${context.getString(R.string.lyrics_share_default_subject)} $shareLink"

            // Create the Intent for sending an SMS, including the pre-filled message
            val smsIntent = Intent(Intent.ACTION_VIEW).apply {
                data = "sms:".toUri()
                putExtra("sms_body", smsBody) // Pre-fills the message body
            }

            // Start the Intent to open the messaging app
            context.startActivity(smsIntent)
        }

        MoreTarget -> {
            // Wraps a plain-text send in a chooser with no title, so the system picker appears
            // even when a default app is set.
            Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, shareLink)
            }.also { intent ->
                context.startActivity(Intent.createChooser(intent, null))
            }
        }
    }
}

/**
 * Blurs by mod when it is positive and clips to blurSize when a shape is given; with neither, the
 * modifier is returned unchanged. With a shape, Clamp repeats edge pixels so the clipped edges
 * stay solid. Without one, Decal treats outside pixels as transparent, so the edges fade.
 */
fun applyOptionalBorder(
    shouldBorder: Modifier,
    mod: Dp,
    blurSize: Shape?
): Modifier {
    val tileMode: TileMode
    val clip: Boolean
    if (blurSize != null) {
        tileMode = TileMode.Clamp
        clip = true
    } else {
        clip = false
        tileMode = TileMode.Decal
    }
    // The same radius is used for both axes.
    return if ((mod > 0.dp && mod > 0.dp) || clip) {
        shouldBorder.graphicsLayer {
            // For example, 4.dp at density 2 gives an 8 px blur on both axes.
            val radiusPx = mod.toPx()
            // A zero radius with a shape adds no render effect and only clips.
            renderEffect = if (radiusPx > 0f) BlurEffect(radiusPx, radiusPx, tileMode) else null
            shape = blurSize ?: RectangleShape
            this.clip = clip
        }
    } else {
        shouldBorder
    }
}

/**
 * Builds a clickable rounded tile: a square image above one line of text. Clipping before
 * clickable bounds the press indication to the shape, and padding after it keeps the padding
 * inside the touch area.
 */
@Composable
fun actionButton(
    modifier: Modifier = Modifier,
    icon: String?,
    labelPrefix: String?,
    labelSuffix: String?,
    shortLabel: String?,
    testTag: Int,
    onClick: () -> Unit
) {
    // Remembered, so every recomposition reuses the same shape instance.
    val shape = remember { RoundedCornerShape(8.dp) }
    Column(
        modifier = modifier
            .clip(shape)
            .clickable(onClick = { onClick() })
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
            contentAlignment = Alignment.TopCenter
        ) {
            AsyncImage(
                model = icon,
                contentDescription = null,
                placeholder = painterResource(testTag),
                modifier = Modifier
                    .fillMaxSize()
                    .clip(shape)
            )
        }
        Column(modifier = Modifier) {
            Text(
                text = if (!shortLabel.isNullOrEmpty()) shortLabel else stringResource(2131887218),
                modifier = Modifier.padding(top = 16.dp),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = LocalAppTypography.current.body.copy(fontWeight = FontWeight(500))
            )
        }
    }
}

/**
 * Searches up the modifier node tree for the nearest BringIntoViewParent and asks it to bring this
 * node into view. Returns without doing anything when the node is unattached.
 */
suspend fun DelegatableNode.visitAncestors(onFound: () -> Rect?) {
    val attached = node.isAttached
    if (!attached) return
    if (!attached) {
        throwIllegalStateException("visitAncestors called on an unattached node")
    }

    // Walk up the node tree looking for the nearest parent able to bring this node into view.
    var current: Modifier.Node? = node.parent
    var layoutNode: LayoutNode? = requireLayoutNode()
    var found: Modifier.Node? = null
    search@ while (layoutNode != null) {
        // A layout node whose aggregate kind set lacks bit 0x80000 is skipped whole, without
        // walking its modifier nodes.
        if ((layoutNode.nodes.head.aggregateChildKindSet and 0x80000) != 0) {
            while (current != null) {
                // Only nodes whose own kind set has bit 0x80000 are examined.
                if ((current.kindSet and 0x80000) != 0) {
                    var candidate: Modifier.Node? = current
                    var stack: MutableVector<Modifier.Node>? = null
                    // Explores the candidate and its matching delegates depth-first; the stack
                    // holds pending branches.
                    while (candidate != null) {
                        if (candidate is BringIntoViewParent) {
                            found = candidate
                            break@search
                        }
                        // Matching delegates are gathered from the delegate chain. The first is
                        // kept as the candidate; from the second on, the candidate and each
                        // further delegate are pushed onto the stack.
                        if ((candidate.kindSet and 0x80000) != 0 && candidate is DelegatingNode) {
                            var delegate = candidate.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 0x80000) != 0) {
                                    count++
                                    if (count == 1) {
                                        candidate = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                        }
                                        if (candidate != null) {
                                            stack.add(candidate)
                                            candidate = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            // With exactly one matching delegate, that delegate is examined next
                            // without using the stack.
                            if (count == 1) {
                                continue
                            }
                        }
                        // With zero or several matches, the last pushed node is popped next; an
                        // empty stack ends this branch.
                        candidate = if (stack == null || stack.size == 0) null else stack.removeAt(stack.size - 1)
                    }
                }
                current = current.parent
            }
        }
        layoutNode = layoutNode.parent
        // Continues in the parent layout node, starting from its tail and following parent links
        // toward its head.
        current = layoutNode?.nodes?.tail
    }

    // If no parent is found the function returns and onFound is never called.
    val parent = found as BringIntoViewParent? ?: return
    val layoutCoordinates = requireLayoutCoordinates()
    // Suspends until the parent finishes; the callback's null result falls back to the node's full
    // bounds from (0, 0) to its size.
    parent.bringChildIntoView(layoutCoordinates) {
        onFound() ?: layoutCoordinates.size.toSize().toRect()
    }
}

/**
 * Calls build on the backing collection, then returns the builder itself when it holds elements.
 * Otherwise it returns the shared SetBuilder.empty, so every empty result is that same instance.
 */
fun build(builder: SetBuilder<*>): SetBuilder<*> {
    val backing = builder.backing
    backing.build()
    if (backing.size > 0) {
        return builder
    }
    return SetBuilder.empty
}

fun buildDataSpec(
    representation: Representation,
    baseUrl: String,
    requestUri: RangedUri,
    flags: Int
): DataSpec {
    // The request URI is resolved against the given baseUrl, with position and length taken from
    // the ranged URI.
    return DataSpec.Builder()
        .setUri(requestUri.resolveUri(baseUrl))
        .setPosition(requestUri.start)
        .setLength(requestUri.length)
        .setKey(
            representation.cacheKey
                ?: requestUri.resolveUri(representation.baseUrls[0].url).toString()
        )
        .setFlags(flags)
        .build()
}

fun logFine(task: Task, queue: TaskQueue, message: String) {
    val logger = TaskRunner.logger
    // Left-aligns the message in 22 characters, so lines from different queues line up before the
    // task name.
    logger.fine(queue.name + " " + String.format("%-22s", message) + ": " + task.name)
}

/**
 * Throws through throwIllegalArgumentException when the unit is unspecified.
 */
fun checkSpecified(a: TextUnit) {
    if (a.isUnspecified) {
        throwIllegalArgumentException("Cannot perform operation for Unspecified type.")
    }
}

fun checkSameType(a: TextUnit, b: TextUnit) {
    // The unspecified check comes first, so a pair with an unspecified unit reports that error,
    // not a type mismatch.
    if (a.isUnspecified || b.isUnspecified) {
        throwIllegalArgumentException("Cannot perform operation for Unspecified type.")
    }
    if (a.type != b.type) {
        throwIllegalArgumentException("Cannot perform operation for " + a.type + " and " + b.type)
    }
}

/**
 * Returns an immutable one-element set; adding or removing throws UnsupportedOperationException.
 */
fun <T> singletonSet(element: T): Set<T> = Collections.singleton(element)

/**
 * Runs the request's transformations on the result's bitmap and returns a new result with the
 * transformed image. The result is returned unchanged when there are no transformations, or when
 * the image is not a bitmap and conversion is not allowed.
 */
suspend fun transformBitmap(
    result: EngineInterceptor.ExecuteResult,
    request: ImageRequest,
    options: Options,
    eventListener: EventListener
): EngineInterceptor.ExecuteResult {
    val transformations = request.transformations
    if (transformations.isEmpty()) {
        return result
    }
    val image = result.image
    if (image !is BitmapImage && !request.allowConversionToBitmap) {
        return result
    }
    val input: Bitmap = run {
        if (image is BitmapImage) {
            val bitmap = image.bitmap
            // A bitmap is reused only if its config is valid for transformations; a null config
            // counts as ARGB_8888.
            if ((bitmap.config ?: Bitmap.Config.ARGB_8888) in VALID_TRANSFORMATION_CONFIGS) {
                return@run bitmap
            }
        }
        // Other images are drawn into a new bitmap using the request's config, size and scale,
        // with inexact precision allowed when the options say so.
        val drawable = image.asDrawable(options.context.resources)
        convertToBitmap(
            drawable,
            options.bitmapConfig,
            options.size,
            options.scale,
            options.precision == Precision.INEXACT
        )
    }
    var bitmap = input
    // Each transformation receives the previous one's output, in list order. ensureActive throws
    // CancellationException between steps once the coroutine is cancelled.
    for (i in transformations.indices) {
        bitmap = transformations[i].transform(bitmap, options.size)
        coroutineContext.ensureActive()
    }
    // Keeps the sampling flag, data source and disk cache key of the original result.
    return EngineInterceptor.ExecuteResult(bitmap.asImage(), result.isSampled, result.dataSource, result.diskCacheKey)
}

/**
 * 4294967296L is 1 shl 32. For example, 16 packs the bits of 16f (0x41800000) into
 * 0x0000000141800000.
 */
fun toSp(value: Double): Long = pack(value.toFloat(), 4294967296L)

/**
 * Ints above 2^24 may lose precision in the conversion to Float.
 */
fun toSp(value: Int): Long = pack(value.toFloat(), 4294967296L)

// Packs the unit type into the high bits and the raw float value into the low 32 bits.
fun pack(value: Float, unitType: Long): Long = unitType or (value.toRawBits().toLong() and 0xffffffffL)

/**
 * A null handle is ignored and RemoteException from release is swallowed; any other exception
 * still propagates.
 */
fun releaseQuietly(handle: RemoteHandle?) {
    if (handle != null) {
        try {
            handle.release()
        } catch (e: RemoteException) {
            // Ignore.
        }
    }
}
