/*
 * Gathers standalone helpers: vector math on packed Long offsets, TextView line metrics with
 * pre-API-28 fallbacks, unwrapping of drawables and action-mode callbacks, overflow-aware Long
 * arithmetic, and several Compose widgets. offsetX and offsetY read x from the high 32 bits and y
 * from the low 32 bits as float bits, and every vector result is rebuilt through packFloatPair.
 * EmbeddedSplitContainer picks a surface mode from device quirks and hands it to
 * CameraPreviewSurface, which builds either an external surface or an embedded one with a matrix
 * that counters the display rotation. The other composables are independent screens and controls:
 * a plan card, a notification row, a recording button, tap zones and an onboarding step. The rest
 * covers regex matching, suspending on a task, layout-id binding, resource closing and deriving an
 * application context.
 */
package app.ui.util

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.icu.text.DecimalFormatSymbols
import android.os.Build
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.view.ActionMode
import android.view.Surface
import androidx.compose.foundation.AndroidExternalSurface
import androidx.compose.foundation.AndroidExternalSurfaceScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.EmbeddedExternalSurface
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.setFrom
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.graphics.shapes.CornerRounding
import androidx.graphics.shapes.Morph
import androidx.graphics.shapes.RoundedPolygon
import androidx.graphics.shapes.circle
import actionmode.WrappedActionModeCallback
import app.text.mention.UserMention
import audio.LevelMonitor
import avatars.GenerationAvatarRow
import checks.ArgumentChecks.requireNonNegative
import com.calvazo.android.R
import com.calvazo.android.common_networking.extensions.ErrorResponse
import com.calvazo.android.common_networking.remote.entities.MentionSchema
import com.calvazo.android.common_networking.remote.entities.NotificationsInner
import com.calvazo.android.common_networking.remote.entities.RemoteRecommendationMetadata
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleScreenState
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleViewModel
import com.calvazo.android.ui.screens.onboarding.username_handle.UsernameHandleContent
import com.calvazo.android.ui.screens.onboarding.username_handle.UsernameHandleTopBar
import constraints.ConstraintState
import dates.formatRelative
import drawables.WrappingDrawable
import executors.ImmediateExecutor
import feed.ElementSource
import frames.LayoutFrame
import geometry.packFloatPair
import ids.GeneratedId
import java.io.Closeable
import java.math.RoundingMode
import java.util.concurrent.CancellationException
import java.util.regex.Matcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import layers.drawNodeContent
import mathchecks.MathChecks.checkNonNegative
import matching.RegexMatch
import network.RawResponse
import notifications.NotificationActions
import notifications.NotificationText
import onboarding.awaitReadyForNextScreen
import palette.AppColors
import previewsession.startSurfaceSession
import quirks.DeviceQuirks
import quirks.TextureViewFallbackQuirk
import quirks.TextureViewQuirk
import recording.RecordingState
import recording.ui.drawLevel
import recording.ui.trackLevel
import shapes.MorphShape
import surfaces.NORMALIZED_RECT
import taskawait.TaskResumeListener
import tasks.PendingTask
import textcompat.TextLayoutParams
import textcompat.TextViewApi28.getDigitStrings
import textcompat.TextViewApi28.getTextMetricsParams
import textcompat.TextViewApi28.setFirstBaselineToTopHeightApi28
import app.util2.AppTheme
import viewfinder.CoordinateMapper
import viewfinder.SurfaceMode
import viewfinder.ViewfinderRequest
import viewfinder.layout.ViewfinderLayout
import androidx.compose.ui.graphics.Matrix as ComposeMatrix

const val DEFAULT_ZERO_A = 0

/**
 * Places one measured child at the frame's left and top. When all nine transform fields are NaN it
 * uses a plain place; otherwise it uses placeWithLayer so drawNodeContent can apply them in a
 * graphics layer.
 */
fun drawLayoutNode(layoutScope: Placeable.PlacementScope, layoutParams: Placeable, node: LayoutFrame) {
    // 8 marks a gone widget
    if (node.visibility == 8) return
    // One non-NaN rotation, translation, scale or alpha is enough to take the layered branch; for
    // example rotationZ = 15 with the rest NaN goes to the else branch.
    if (node.rotationX.isNaN() && node.rotationY.isNaN() && node.rotationZ.isNaN() && node.translationX.isNaN() && node.translationY.isNaN() && node.translationZ.isNaN() && node.scaleX.isNaN() && node.scaleY.isNaN() && node.alpha.isNaN()) {
        with(layoutScope) {
            layoutParams.place(IntOffset(node.left, node.top))
        }
    } else {
        with(layoutScope) {
            // A NaN translationZ becomes zIndex 0, giving normal drawing order among siblings.
            layoutParams.placeWithLayer(node.left, node.top, if (node.translationZ.isNaN()) 0.0f else node.translationZ) {
                drawNodeContent(node)
            }
        }
    }
}

const val DEFAULT_ZERO_B = 0

/**
 * Componentwise sum of two packed offsets; (1, 2) + (3, -1) gives the packed pair (4, 1).
 */
fun addOffsets(first: Long, second: Long): Long {
    return packFloatPair(offsetX(first) + offsetX(second), offsetY(first) + offsetY(second))
}

/**
 * Componentwise difference, first minus second; (5, 5) - (2, 7) yields (3, -2).
 */
fun subtractOffsets(first: Long, second: Long): Long {
    return packFloatPair(offsetX(first) - offsetX(second), offsetY(first) - offsetY(second))
}

/**
 * Dot product of the two unpacked vectors; (1, 2)·(3, 4) = 3 + 8 = 11, and perpendicular vectors
 * give 0.
 */
fun dotProduct(first: Long, second: Long): Float {
    return offsetX(first) * offsetX(second) + offsetY(first) * offsetY(second)
}

/**
 * Unit vector obtained by dividing each component by the Euclidean length through
 * createSpanSpacing; (3, 4) has length 5 and gives (0.6, 0.8).
 */
fun direction(offset: Long): Long {
    val length = kotlin.math.sqrt(offsetX(offset) * offsetX(offset) + offsetY(offset) * offsetY(offset))
    // The negated comparison also rejects a NaN length, because NaN > 0 is false, so a vector with
    // a NaN component throws just like the zero vector.
    if (!(length > 0.0f)) {
        throw IllegalArgumentException("Can't get the direction of a 0-length vector")
    }
    return createSpanSpacing(length, offset)
}

/**
 * x is kept as raw float bits in the upper 32 bits; shifting right by 32 and truncating to Int
 * recovers them.
 */
fun offsetX(offset: Long): Float = java.lang.Float.intBitsToFloat((offset shr 32).toInt())

/**
 * y sits in the lower 32 bits; masking with 0xFFFFFFFF isolates them before they are reinterpreted
 * as a float.
 */
fun offsetY(offset: Long): Float = java.lang.Float.intBitsToFloat((offset and 0xFFFFFFFFL).toInt())

const val DEFAULT_ZERO_C = 0

/**
 * On API 28 and later the parameters come straight from getTextMetricsParams. On earlier versions
 * they are built from a copy of the view's paint, its break strategy, its hyphenation frequency
 * and a text-direction heuristic chosen below.
 */
fun updateTextLayout(textView: androidx.appcompat.widget.k0_2): TextLayoutParams {
    val sdk = Build.VERSION.SDK_INT
    if (sdk >= 28) {
        val params = getTextMetricsParams(textView)
        return TextLayoutParams(params)
    }
    // A separate TextPaint instance is made from the view's paint, so the returned params do not
    // hold the view's own paint object.
    val textPaint = TextPaint(textView.paint)
    var textDirection: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
    val breakStrategy = textView.breakStrategy
    val hyphenationFrequency = textView.hyphenationFrequency
    // In this fallback, password fields always lay out left to right, whatever the layout or
    // text-direction settings are.
    if (textView.transformationMethod is android.text.method.PasswordTransformationMethod) {
        textDirection = TextDirectionHeuristics.LTR
    } else {
        var defaultIsRtl = false
        val inputType = textView.inputType
        if (sdk >= 28 && (inputType and 15) == 3) {
            val digit = getDigitStrings(DecimalFormatSymbols.getInstance(textView.textLocale))[0]
            val directionality = Character.getDirectionality(digit.codePointAt(0))
            textDirection = when (directionality) {
                Character.DIRECTIONALITY_RIGHT_TO_LEFT, Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> TextDirectionHeuristics.RTL
                else -> TextDirectionHeuristics.LTR
            }
        } else {
            // An RTL layout direction only changes the default used for the first-strong setting
            // and for unlisted values.
            if (textView.layoutDirection == android.util.LayoutDirection.RTL) {
                defaultIsRtl = true
            }
            val textDirectionValue = textView.textDirection
            // Each View text-direction constant maps to the heuristic of the same meaning, with
            // ANY_RTL mapped to ANYRTL_LTR. Any value not listed falls back to the same
            // first-strong choice as TEXT_DIRECTION_FIRST_STRONG.
            textDirection = when (textDirectionValue) {
                android.view.View.TEXT_DIRECTION_FIRST_STRONG -> if (defaultIsRtl) TextDirectionHeuristics.FIRSTSTRONG_RTL else TextDirectionHeuristics.FIRSTSTRONG_LTR
                android.view.View.TEXT_DIRECTION_ANY_RTL -> TextDirectionHeuristics.ANYRTL_LTR
                android.view.View.TEXT_DIRECTION_LTR -> TextDirectionHeuristics.LTR
                android.view.View.TEXT_DIRECTION_RTL -> TextDirectionHeuristics.RTL
                android.view.View.TEXT_DIRECTION_LOCALE -> TextDirectionHeuristics.LOCALE
                android.view.View.TEXT_DIRECTION_FIRST_STRONG_LTR -> TextDirectionHeuristics.FIRSTSTRONG_LTR
                android.view.View.TEXT_DIRECTION_FIRST_STRONG_RTL -> TextDirectionHeuristics.FIRSTSTRONG_RTL
                else -> if (defaultIsRtl) TextDirectionHeuristics.FIRSTSTRONG_RTL else TextDirectionHeuristics.FIRSTSTRONG_LTR
            }
        }
    }
    return TextLayoutParams(textPaint, textDirection, breakStrategy, hyphenationFrequency)
}

/**
 * Makes the distance from the view's top to its first baseline equal height. Before API 28 this
 * sets the top padding to height plus the font's top, or its ascent when font padding is off; both
 * are negative. For example, height 40 with ascent -30 gives a top padding of 10.
 */
fun setFirstBaseline(textView: android.widget.TextView, height: Int) {
    requireNonNegative(height)
    if (Build.VERSION.SDK_INT >= 28) {
        setFirstBaselineToTopHeightApi28(textView, height)
    } else {
        val fontMetrics = textView.paint.fontMetricsInt
        val top = if (textView.includeFontPadding) fontMetrics.top else fontMetrics.ascent
        // When height does not exceed the font extent above the baseline, the padding would be
        // zero or negative, so the view is left unchanged.
        if (height > Math.abs(top)) {
            textView.setPadding(textView.paddingLeft, height + top, textView.paddingRight, textView.paddingBottom)
        }
    }
}

/**
 * Sets the bottom padding so the last baseline sits height pixels above the bottom edge, using
 * padding = height - bottom, where bottom is the font's bottom or descent. For height 24 and
 * descent 8 the padding becomes 16; heights not above that extent leave the view unchanged.
 */
fun setLastBaselineToBottom(textView: android.widget.TextView, height: Int) {
    requireNonNegative(height)
    val fontMetrics = textView.paint.fontMetricsInt
    val bottom = if (textView.includeFontPadding) fontMetrics.bottom else fontMetrics.descent
    if (height > Math.abs(bottom)) {
        textView.setPadding(textView.paddingLeft, textView.paddingTop, textView.paddingRight, height - bottom)
    }
}

/**
 * Adds extra line spacing equal to the requested height minus the font's natural line height, with
 * multiplier 1. For example, lineHeight 30 over a 24 px font height adds 6, and a smaller
 * lineHeight adds negative spacing.
 */
fun setLineHeight(textView: android.widget.TextView, lineHeight: Int) {
    requireNonNegative(lineHeight)
    val fontHeight = textView.paint.getFontMetricsInt(null)
    // Equal heights skip the call, so any line spacing already set on the view is kept.
    if (lineHeight != fontHeight) {
        textView.setLineSpacing((lineHeight - fontHeight).toFloat(), 1.0f)
    }
}

fun setTint(drawable: Drawable, tint: Int) {
    drawable.setTint(tint)
}

const val DEFAULT_ZERO_D = 0

/**
 * Multiplies both components by factor; scaled(2, (1.5, -3)) yields (3, -6).
 */
fun scaled(factor: Float, offset: Long): Long {
    val x = offsetX(offset)
    val y = offsetY(offset)
    return packFloatPair(x * factor, y * factor)
}

const val DEFAULT_ZERO_E = 0

/**
 * Copies the clip and hook ids into recommendation metadata and always tags it with the fixed
 * source string "hooks_feed".
 */
fun ElementSource.toRemoteRecommendationMetadata(): RemoteRecommendationMetadata {
    return RemoteRecommendationMetadata(
        this.clipId,
        this.hookId,
        "hooks_feed"
    )
}

/**
 * Copies the mention's span bounds, handle and display name one-to-one into the UI mention type,
 * in constructor order.
 */
fun MentionSchema.toMentionEntity(): UserMention {
    return UserMention(
        this.start,
        this.end,
        this.handle,
        this.displayName
    )
}

/**
 * A WrappingDrawable yields the drawable it wraps, and any other drawable, or null, is returned as is.
 */
fun unwrapDrawable(drawable: Drawable?): Drawable? = if (drawable is WrappingDrawable) {
    drawable.wrappedDrawable
} else {
    drawable
}

/**
 * Mirror of wrapActionModeCallback: a wrapper yields the callback it holds, and anything else,
 * including null, passes through.
 */
fun unwrapActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
    return if (callback is WrappedActionModeCallback) callback.wrappedCallback else callback
}

/**
 * Wraps a non-null callback for the given TextView only on API 27 and below. A callback that is
 * already wrapped is never wrapped twice, and newer platforms get the callback unchanged.
 */
fun wrapActionModeCallback(callback: ActionMode.Callback?, textView: android.widget.TextView): ActionMode.Callback? {
    return if (Build.VERSION.SDK_INT <= 27 && callback !is WrappedActionModeCallback && callback != null) {
        WrappedActionModeCallback(callback, textView)
    } else {
        callback
    }
}

/**
 * Decodes the response body as an ErrorResponse JSON object. Any exception from reading or parsing
 * yields null instead of propagating.
 */
fun RawResponse.parseErrorResponse(): ErrorResponse? {
    return try {
        // With default Json settings, a body containing keys that ErrorResponse does not declare
        // fails to decode, so the function returns null.
        val json = Json { }
        json.decodeFromString<ErrorResponse>(this.readString())
    } catch (e: Exception) {
        null
    }
}

/**
 * Draws a fixed 400 dp subscription card. It holds a header row with title and period, an optional
 * struck-through ribbon line, the price with a period suffix, a divider, a scrolling list of perk
 * names taken from each pair's first element, and a select button whose label and colour follow
 * isBusy and isCurrent.
 */
@Composable fun PlanCard(
    modifier: Modifier,
	planTitle: String,
    planPeriod: String,
	priceText: String,
    displayPeriod: String,
	perksList: List<Pair<String, Int>>,
	isSelected: Boolean,
    isCurrent: Boolean,
	onSelect: () -> Unit,
    isBusy: Boolean,
	ribbonLabel: String?,
) {
   Column(
        modifier = Modifier
            .background(Color(0xFFE8E1DC), RoundedCornerShape(24.dp))
            .height(400.dp)
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.padding(start = 18.dp, top = 24.dp, end = 18.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = planTitle,
                    modifier = Modifier
                        .background(Color.Red, RoundedCornerShape(8.dp))
                        .padding(8.dp),
                    style = AppTheme.typography.labelMedium
                )

                Text(
                    text = planPeriod,
                    modifier = Modifier.alpha(0.5f),
                    style = AppTheme.typography.labelMedium
                )
            }

            // When ribbonLabel is present it appears above the price, and the price row below
            // drops its 16 dp top padding.
            if (ribbonLabel != null) {
                Text(
                    text = ribbonLabel,
                    modifier = Modifier.padding(start = 4.dp, top = 16.dp),
                    color = AppTheme.colors.secondaryText,
                    textDecoration = TextDecoration.LineThrough,
                    style = AppTheme.typography.headlineLarge
                )
            }

            Row(
                modifier = Modifier.padding(top = if (ribbonLabel == null) 16.dp else 0.dp, bottom = 16.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = priceText,
                    style = AppTheme.typography.displayLarge
                )

                // Only the exact strings "monthly" and "annually" get a suffix; any other
                // displayPeriod renders an empty Text.
                Text(
                    text = when (displayPeriod) {
                        "monthly" -> stringResource(R.string.per_month)
                        "annually" -> stringResource(R.string.per_year_save_22)
                        else -> ""
                    },
                    modifier = Modifier.padding(start = 4.dp, bottom = 4.dp),
                    style = AppTheme.typography.headlineLarge
                )
            }
        }

        HorizontalDivider(thickness = 1.dp, color = Color(0xFFD5CFCA))

		// weight(1f) gives this section the height left in the 400 dp card after the header and
		// divider.
		Column(
            modifier = Modifier
                .padding(horizontal = 18.dp, vertical = 16.dp)
                .weight(1f),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // The perk list takes the space above the button and scrolls when there are more perks
            // than fit.
            LazyColumn(modifier = Modifier.weight(1f).padding(bottom = 16.dp)) {
                items(perksList) { perk -> Text(text = perk.first) }
            }

            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(enabled = !isCurrent || !isBusy, onClick = { onSelect() })
                    .fillMaxWidth()
                    .height(64.dp)
                    .background(if (!isCurrent && !isBusy) Color.DarkGray else Color.LightGray),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (isBusy) {
                    CircularProgressIndicator(
                        modifier = Modifier.padding(horizontal = 8.dp).size(24.dp),
                        color = Color.Red
                    )
                }

                // Busy takes precedence over current, so the loading label shows even for the
                // active plan.
                Text(
                    text = if (isBusy) {"Loading..."} else if (isCurrent) { "Active Plan"  } else { "+ Select Plan" },
                    color = Color.Red,
                    style = AppTheme.typography.labelMedium
                )

                // The check icon marks the selected plan but is hidden while busy.
                if( isSelected && !isBusy ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_check_circle_outline_24),
                        contentDescription = null,
                        modifier = Modifier.padding(horizontal = 4.dp),
                        tint = Color.Red
                    )
                }
            }
        }
    }
}

/**
 * Wraps a single colour in a SolidColor brush for a BorderStroke of the given width.
 */
fun borderStroke(width: Dp, color: Color): BorderStroke = BorderStroke(width, SolidColor(color))

/**
 * Divides both components by scale. direction passes the vector length here, so (3, 4) with scale
 * 5 becomes (0.6, 0.8). A zero scale gives infinite or NaN components.
 */
fun createSpanSpacing(scale: Float, offset: Long): Long {
    val x = offsetX(offset)
    val y = offsetY(offset)
    return packFloatPair(x / scale, y / scale)
}

/**
 * Passes every profile's avatar URL, the notification text as title, the relative update time as
 * titleCenter and the action buttons as trailing content into GenerationAvatarRow.
 */
@Composable
fun NotificationItem(
	sendEvent: (event: Any) -> Unit,
	notificationTextModifier: Modifier,
	onProfileClick: (handle: String?) -> Unit,
	notificationTextStyle: TextStyle,
	notificationItem: NotificationsInner,
) {
	// Only the first profile's handle is used for avatar clicks. It is null when the profile list
	// is null or empty.
	val handle = notificationItem.userProfiles?.firstOrNull()?.handle
	val dateRelative = formatRelative( notificationItem.updatedAt )
	// A null profile list becomes an empty avatar list.
	val avatars = notificationItem.userProfiles?.map { q -> q.avatarImageUrl } ?: emptyList()
	// A remembered holder for a TextLayoutResult, passed into NotificationText; it starts as null
	// and survives recomposition.
	val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
	// Keyed on both the callback and the handle, so the click lambda is rebuilt when either
	// changes and reused otherwise.
	val onAvatarClick = remember(onProfileClick, handle) { { onProfileClick( handle ) } }

	GenerationAvatarRow( avatars, onClick = onAvatarClick,
	title = { NotificationText(notificationTextModifier, notificationTextStyle, notificationItem, textLayoutResult) },
	titleCenter = dateRelative,
	trailing = { NotificationActions(sendEvent, notificationItem) } )
}

/**
 * A 90 dp circular clickable button with a level meter filling it and a morphing shape centred on
 * top.
 */
@Composable fun RecordingButton(
        onClick: () -> Unit,
		modifier: Modifier,
		) {

		val animProgress by animateFloatAsState(targetValue = 0f)

		val levelMonitor = LevelMonitor()
		val level = remember { mutableStateOf(0f) }
		// The effect is keyed on RecordingState.Idle, so trackLevel runs in a coroutine tied to
		// that key and is cancelled when the button leaves composition.
		LaunchedEffect(RecordingState.Idle) { trackLevel(level, levelMonitor) }

		Box( modifier = modifier
			.size(90.dp)
			.clip(CircleShape)
			.background(Color.DarkGray.copy(alpha = 0.2f))
			.clickable(onClick = onClick),
			contentAlignment = Alignment.Center
		 ) {
			 // The level meter fills the whole circle, and its alpha follows animProgress.
			 ProgressIndicator( level.value, Modifier.matchParentSize().alpha(animProgress) )
			 ArcSpinner( animProgress, Modifier.size(76.dp) )
		}
}

/**
 * The draw lambda is remembered per percent value, so a new level produces a new lambda for the
 * Canvas.
 */
@Composable fun ProgressIndicator(percent: Float, modifier: Modifier) {
	val onDraw: DrawScope.() -> Unit = remember(percent) { { drawLevel(percent) } }
	Canvas(modifier = modifier, onDraw = onDraw)
}

/**
 * Clips a spacer to a MorphShape built from a circle-to-square Morph and percent, and fills it
 * with the accent colour.
 */
@Composable fun ArcSpinner(percent: Float, modifier: Modifier) {
	// The polygons and the Morph are remembered, so they are built once for this composition
	// rather than on every recomposition.
	val circle = remember { RoundedPolygon.circle(numVertices = 8) }
	val square = remember { RoundedPolygon(numVertices = 4, radius = 0.35135135f, rounding = CornerRounding(0.0945946f)) }
	val morph = remember { Morph(circle, square) }
	// RoundedPolygon puts its first vertex on the positive x axis, so the four-vertex shape is a
	// diamond, and the 45-degree rotation turns it into an upright square.
	Spacer(modifier = modifier.rotate(45f).clip(MorphShape(morph, percent)).background(AppColors.Accent) )
}

/**
 * Stacks three transparent zones in the parent box: a full-size layer for tap and double-tap, then
 * 64 dp strips on the start and end edges. Later siblings are hit first, so taps inside the strips
 * go to their click handlers and not to the full-size layer.
 */
@Composable fun BoxScope.TapZones(
     onCenterTap: () -> Unit,
	 onCenterDoubleTap: () -> Unit,
     onLeftTap: () -> Unit,
     onRightTap: () -> Unit
) {
	// Remembered with both callbacks as keys, so a fresh handler is built only when one of them
	// changes.
	val centerTapHandler = remember(onCenterTap, onCenterDoubleTap) {
		PointerInputEventHandler {
			// Because onDoubleTap is supplied, detectTapGestures waits out the double-tap timeout
			// before reporting a single tap.
			detectTapGestures(onDoubleTap = { onCenterDoubleTap() }, onTap = { onCenterTap() })
		}
	}

	Box(modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit, centerTapHandler)
        )

	Box(modifier = Modifier.fillMaxHeight().width(64.dp)
            .align(Alignment.CenterStart)
            .clickable(onClick = { onLeftTap() })
        )

	Box(modifier = Modifier.fillMaxHeight().width(64.dp)
            .align(Alignment.CenterEnd)
            .clickable(onClick = { onRightTap() })
        )
}

/**
 * A one-time effect passes the view model and onReadyForNextScreen to awaitReadyForNextScreen,
 * while the scaffold draws the top bar and content from the view model.
 */
@Composable fun UsernameHandleStep(
  usernameHandleViewModel: OnboardingUsernameHandleViewModel,
  onReadyForNextScreen: () -> Unit,
  stepCountDisplay: String
) {
  LaunchedEffect(Unit) { awaitReadyForNextScreen(usernameHandleViewModel, onReadyForNextScreen) }
  // Collecting the state here makes the step recompose whenever the view model emits a new screen
  // state.
  val usernameHandleUiState: OnboardingUsernameHandleScreenState = usernameHandleViewModel.state.collectAsState().value
  Scaffold(
    topBar = { UsernameHandleTopBar(usernameHandleViewModel, stepCountDisplay) },
    content = { UsernameHandleContent(usernameHandleViewModel, usernameHandleUiState) }
  )
}

/**
 * EXTERNAL produces an AndroidExternalSurface. EMBEDDED produces an EmbeddedExternalSurface whose
 * transform counters the display rotation inside the viewport.
 */
@Composable fun CameraPreviewSurface(
	viewportWidth: Int,
	viewportHeight: Int,
	surfaceSize: CoordinateMapper,
	rotationDegrees: SurfaceMode,
	modifier: Modifier,
	onSurfaceReady: AndroidExternalSurfaceScope.() -> Unit )
{
		when (rotationDegrees) {
			SurfaceMode.EXTERNAL -> {
				AndroidExternalSurface(modifier = modifier, isOpaque = false, onInit = onSurfaceReady)
			}
			SurfaceMode.EMBEDDED -> {
				// Reading LocalConfiguration as the key makes this part recompose on configuration
				// changes, and the display rotation is then read again. Rotation constants outside
				// the four listed throw UnsupportedOperationException.
				val degrees = key(LocalConfiguration.current) {
					val rotation = LocalView.current.display.rotation
					when (rotation) {
						Surface.ROTATION_0 -> 0
						Surface.ROTATION_90 -> 90
						Surface.ROTATION_180 -> 180
						Surface.ROTATION_270 -> 270
						else -> throw UnsupportedOperationException("Unsupported surface rotation: $rotation")
					}
				}
				// One Compose matrix is remembered and overwritten through setFrom on each
				// composition.
				val transform = remember { ComposeMatrix() }
				// The matrix maps viewport pixels into NORMALIZED_RECT, rotates there about that
				// space's origin by the negative display rotation, and maps back to viewport
				// pixels. For example, a display rotation of 90 applies postRotate(-90).
				val x = RectF(0f, 0f, viewportWidth.toFloat(), viewportHeight.toFloat())
				val mat = Matrix()
				mat.setRectToRect( x, NORMALIZED_RECT, Matrix.ScaleToFit.FILL )
				mat.postRotate(-degrees.toFloat())
				val back = Matrix()
				back.setRectToRect( NORMALIZED_RECT, x, Matrix.ScaleToFit.FILL )
				mat.postConcat(back)
				transform.setFrom(mat)
				EmbeddedExternalSurface(modifier = modifier, isOpaque = false, transform = transform, onInit = onSurfaceReady)
			}
		}
}

/**
 * Returns a * b, or Long.MAX_VALUE or Long.MIN_VALUE (matching the true product's sign) when the
 * product overflows.
 */
fun saturatedMultiply(a: Long, b: Long): Long {
	// Sum of leading sign bits of both operands bounds the size of the product
	var leading = java.lang.Long.numberOfLeadingZeros(a)
	leading += java.lang.Long.numberOfLeadingZeros(a.inv())
	leading += java.lang.Long.numberOfLeadingZeros(b)
	leading += java.lang.Long.numberOfLeadingZeros(b.inv())

	// More than 65 leading sign bits in total means the operands together have too few significant
	// bits to overflow. For example, 3 and 5 give 62 + 0 + 61 + 0 = 123, and the product is
	// returned directly.
	if (leading > 65) {
		return a * b
	}
	// Saturation limit carrying the sign of the true result
	val limit = Long.MAX_VALUE + ((a xor b) ushr 63)
	// Fewer than 64 sign bits means overflow is certain, and MIN_VALUE times a negative also goes
	// to the limit. Otherwise the product is checked by dividing it back by a. For example, a = -2
	// and b = Long.MAX_VALUE sum to 64; the wrapped product 2 divided by -2 is -1, not b, so
	// MIN_VALUE is returned.
	if (!((leading < 64) or ((b == Long.MIN_VALUE) and (a < 0L)))) {
		val product = a * b
		if (a == 0L || product / a == b) {
			return product
		}
	}
	return limit
}

/**
 * Fills and clips a box that hosts the viewfinder for kind. Everything inside is keyed on kind, so
 * a new request rebuilds the remembered surface mode, layout block and init lambda.
 */
@Composable fun EmbeddedSplitContainer(
	kind: ViewfinderRequest,
	modifier: Modifier,
	coordinateMapper: CoordinateMapper = CoordinateMapper.IDENTITY,
	alignment: Alignment = Alignment.Center,
	contentScale: ContentScale = ContentScale.Fit,
	onInit: AndroidExternalSurfaceScope.() -> Unit
) {
	Box(modifier = modifier.clipToBounds().fillMaxSize()) {
		key(kind) {
			val layoutDirection = LocalConfiguration.current.layoutDirection
			// Devices with known surface quirks fall back to the embedded surface
			val surfaceMode = remember {
				if (DeviceQuirks.quirks.any { quirk -> quirk is TextureViewQuirk } ||
					DeviceQuirks.quirks.any { quirk -> quirk is TextureViewFallbackQuirk }) {
					SurfaceMode.EMBEDDED
				} else {
					SurfaceMode.EXTERNAL
				}
			}
			// Wrapped in mutable state and handed to both ViewfinderLayout and
			// startSurfaceSession, so the two share this one flag object.
			val isEmbedded = remember(surfaceMode) { mutableStateOf(surfaceMode == SurfaceMode.EMBEDDED) }
			val width = kind.width
			val height = kind.height
			// The layout block is rebuilt only when one of its five keys changes.
			val layoutBlock = remember(width, height, isEmbedded, coordinateMapper, layoutDirection) {
				ViewfinderLayout(width, height, coordinateMapper, layoutDirection, contentScale, alignment, isEmbedded)
			}
			val surfaceInit: AndroidExternalSurfaceScope.() -> Unit = remember(onInit, kind, isEmbedded) {
				{ startSurfaceSession(kind, onInit, isEmbedded) }
			}
			// Modifier.layout(layoutBlock) sizes and places the surface, and surfaceMode decides
			// which surface type CameraPreviewSurface creates.
			CameraPreviewSurface(width, height, coordinateMapper, surfaceMode, Modifier.layout(layoutBlock), surfaceInit)
		}
	}
}

/**
 * Matcher.find(int) resets the matcher and searches from index from, throwing
 * IndexOutOfBoundsException outside 0..length. No match gives null; otherwise the matcher's state
 * is wrapped together with the input.
 */
fun findNextMatch(matcher: Matcher, from: Int, input: CharSequence): RegexMatch? {
    if (!matcher.find(from)) {
        return null
    }
    return RegexMatch(matcher, input)
}

/**
 * Returns a finished task's result at once, after rethrowing its exception or throwing a
 * CancellationException if it was cancelled. An unfinished task suspends until the completion
 * listener, run on ImmediateExecutor, resumes the continuation.
 */
suspend fun awaitTask(task: PendingTask): Any? {
    if (task.isComplete) {
        val exception = task.exception
        // The exception check comes before the cancel check, so a task carrying both reports its
        // exception.
        if (exception != null) {
            throw exception
        }
        if (task.canceled) {
            throw CancellationException("Task $task was cancelled normally.")
        }
        return task.result
    }
    return suspendCancellableCoroutine { continuation ->
        task.addOnCompleteListener(ImmediateExecutor, TaskResumeListener(continuation))
    }
}

/**
 * Binds each measurable to its constraint reference by the id's string form. It sets the
 * reference's view and, when a widget exists, makes the measurable that widget's companion.
 */
fun applyLayoutIds(state: ConstraintState, measurables: List<Measurable>) {
    for (index in measurables.indices) {
        val measurable = measurables[index]
        var id = measurable.layoutId
        // Children without a layoutId use GeneratedId(24) instead, and its string form is looked
        // up like any other id.
        if (id == null) {
            measurable.parentData
            id = GeneratedId(24)
        }
        val reference = state.reference(id.toString())
        // Ids with no reference in the state are skipped without error.
        if (reference != null) {
            reference.view = measurable
            val widget = reference.widget
            if (widget != null) {
                widget.companion = measurable
            }
        }
        measurable.parentData
    }
}

/**
 * Returns a + b or throws ArithmeticException on overflow. Operands of opposite sign can never
 * overflow, and with equal signs the result must keep that sign. For example, Long.MAX_VALUE + 1
 * wraps negative and throws.
 */
fun checkedAdd(a: Long, b: Long): Long {
    val result = a + b
    if (!(((a xor b) < 0L) or ((a xor result) >= 0L))) {
        throw ArithmeticException("overflow: checkedAdd($a, $b)")
    }
    return result
}

/**
 * Closes the receiver after a block, and null is ignored. With no cause, a close failure
 * propagates; with a cause, the close failure is added to it as suppressed instead of being
 * thrown.
 */
fun Closeable?.closeFinally(cause: Throwable?) {
    if (this == null) {
        return
    }
    if (cause == null) {
        close()
        return
    }
    try {
        close()
    } catch (closeException: Throwable) {
        cause.addSuppressed(closeException)
    }
}

fun currentThreadId(): Long = Thread.currentThread().id

/**
 * Divides p by q with the given rounding mode, and q = 0 throws ArithmeticException from the first
 * division. Kotlin division truncates toward zero, so div is the DOWN result and rem carries p's
 * sign; a non-zero rem may move div one step toward the sign of the true quotient.
 */
fun divide(p: Long, q: Long, mode: RoundingMode): Long {
    val div = p / q
    val rem = p - q * div
    if (rem == 0L) {
        return div
    }
    // +1 or -1 with the sign of p / q
    val signum = ((p xor q) shr 63).toInt() or 1
    // For example, p = -7 and q = 2 give div -3, rem -1 and signum -1, so FLOOR increments to -4
    // while CEILING keeps -3.
    val increment = when (mode) {
        RoundingMode.UNNECESSARY -> {
            if (rem != 0L) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            }
            false
        }
        RoundingMode.DOWN -> false
        RoundingMode.FLOOR -> signum < 0
        RoundingMode.UP -> true
        RoundingMode.CEILING -> signum > 0
        // Compares |rem| with the distance to the next multiple: a positive value is past half,
        // and zero is exactly half. With p = 5 and q = 2, absRem 1 against 2 - 1 leaves 0, so
        // HALF_UP gives 3, while HALF_DOWN and HALF_EVEN give 2 because div is even.
        RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
            val absRem = Math.abs(rem)
            // Comparing absRem with |q| - absRem, rather than doubling absRem, keeps the
            // intermediate value within Long range.
            val cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem)
            if (cmpRemToHalfDivisor == 0L) {
                mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (div and 1L) != 0L)
            } else {
                cmpRemToHalfDivisor > 0L
            }
        }
        else -> throw AssertionError()
    }
    // An increment moves div by signum, one step toward the true quotient's sign.
    return if (increment) div + signum else div
}

/**
 * Greatest common divisor of two non-negative values; gcd(0, b) is b and gcd(0, 0) is 0.
 */
fun gcd(a: Long, b: Long): Long {
    checkNonNegative(a, "a")
    checkNonNegative(b, "b")
    if (a == 0L) {
        return b
    }
    if (b == 0L) {
        return a
    }
    // Binary GCD on the odd parts, then restore the common factors of two
    val aTwos = java.lang.Long.numberOfTrailingZeros(a)
    var x = a shr aTwos
    val bTwos = java.lang.Long.numberOfTrailingZeros(b)
    var y = b shr bTwos
    // Each round sets y to the smaller odd value and x to their difference with trailing zeros
    // removed, so both stay odd. For 12 and 18 the odd parts are 3 and 9; the difference 6 becomes
    // 3, the loop ends at x = y = 3, and shifting left by min(2, 1) = 1 yields 6.
    while (x != y) {
        val delta = x - y
        // Branch-free minimum: minDeltaOrZero is delta when delta is negative and 0 otherwise, so
        // y becomes min(x, y) and absDelta becomes |x - y|.
        val minDeltaOrZero = (delta shr 63) and delta
        val absDelta = delta - minDeltaOrZero - minDeltaOrZero
        y += minDeltaOrZero
        x = absDelta shr java.lang.Long.numberOfTrailingZeros(absDelta)
    }
    return x shl Math.min(aTwos, bTwos)
}

/**
 * Returns the application context adjusted to the given context's device id on API 34+ and its
 * attribution tag on API 30+, so both carry over from the caller.
 */
fun applicationContextFor(context: Context): Context {
    var applicationContext = context.applicationContext
    val sdk = Build.VERSION.SDK_INT
    if (sdk >= 34) {
        val deviceId = context.deviceId
        // A device context is created only when the ids differ, and the attribution check below
        // compares against this possibly adjusted context.
        if (deviceId != applicationContext.deviceId) {
            applicationContext = applicationContext.createDeviceContext(deviceId)
        }
    }
    if (sdk >= 30) {
        val attributionTag = context.attributionTag
        if (attributionTag != applicationContext.attributionTag) {
            // The attribution context is created from the device-adjusted context, so the result
            // carries both adjustments.
            return applicationContext.createAttributionContext(attributionTag)
        }
    }
    return applicationContext
}
