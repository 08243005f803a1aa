/*
 * Exposes Android framework getters and setters as functions on one object, with the receiver
 * passed in explicitly. Callers reach accessibility, back-gesture, media routing, notification,
 * bitmap, text and velocity APIs through this one place. Nearly every function forwards its
 * arguments and returns the platform result unchanged. toRouteListingPreference is the exception:
 * it converts the app's RouteListingSpec into a platform RouteListingPreference.
 */
package platform.compat

import android.app.ActivityOptions
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaRoute2Info
import android.media.MediaRouter2
import android.media.RouteListingPreference
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction
import android.widget.TextView
import android.window.BackEvent
import app.media.RouteItemSpec
import app.media.RouteListingSpec

/**
 * Thin wrappers around platform calls, each member delegating to one call.
 */
object ApiCompat {
  fun canUseFullScreenIntent(manager: NotificationManager): Boolean =
    manager.canUseFullScreenIntent()

  fun getContainerTitle(node: AccessibilityNodeInfo): CharSequence? =
    node.containerTitle

  fun getScrollInDirectionAction(): AccessibilityAction =
    AccessibilityAction.ACTION_SCROLL_IN_DIRECTION

  fun getTouchX(backEvent: BackEvent): Float = backEvent.touchX

  fun getTouchY(backEvent: BackEvent): Float = backEvent.touchY

  /**
   * BackEvent progress runs from 0 at the start of the gesture to 1.
   */
  fun getProgress(backEvent: BackEvent): Float = backEvent.progress

  fun getSwipeEdge(backEvent: BackEvent): Int = backEvent.swipeEdge

  /**
   * Writes into the caller's Rect rather than returning one, so the caller owns outBounds and may
   * reuse it.
   */
  fun getBoundsInWindow(node: AccessibilityNodeInfo, outBounds: Rect) {
    node.getBoundsInWindow(outBounds)
  }

  fun setRouteListingPreference(
    router: MediaRouter2,
    preference: RouteListingPreference,
  ) {
    router.setRouteListingPreference(preference)
  }

  /**
   * Sharing of the caller's identity is always turned off; this function offers no way to enable
   * it.
   */
  fun disableShareIdentity(options: ActivityOptions) {
    options.setShareIdentityEnabled(false)
  }

  fun isAccessibilityDataSensitive(node: AccessibilityNodeInfo): Boolean =
    node.isAccessibilityDataSensitive

  fun setAccessibilityDataSensitive(
    node: AccessibilityNodeInfo,
    sensitive: Boolean,
  ) {
    node.setAccessibilityDataSensitive(sensitive)
  }

  fun setEventAccessibilityDataSensitive(
    event: AccessibilityEvent,
    sensitive: Boolean,
  ) {
    event.setAccessibilityDataSensitive(sensitive)
  }

  fun hasGainmap(bitmap: Bitmap): Boolean = bitmap.hasGainmap()

  /**
   * unit is a TypedValue complex unit such as sp or px, and it is applied to lineHeight.
   */
  fun setLineHeight(textView: TextView, unit: Int, lineHeight: Float) {
    textView.setLineHeight(unit, lineHeight)
  }

  fun isRequestFromAccessibilityTool(manager: AccessibilityManager): Boolean =
    manager.isRequestFromAccessibilityTool

  fun createDeviceContext(baseContext: Context, deviceId: Int): Context =
    baseContext.createDeviceContext(deviceId)

  fun getScaledMaximumFlingVelocity(
    configuration: ViewConfiguration,
    deviceId: Int,
    axis: Int,
    source: Int,
  ): Int = configuration.getScaledMaximumFlingVelocity(deviceId, axis, source)

  fun getScaledMinimumFlingVelocity(
    configuration: ViewConfiguration,
    deviceId: Int,
    axis: Int,
    source: Int,
  ): Int = configuration.getScaledMinimumFlingVelocity(deviceId, axis, source)

  fun getAxisVelocity(velocityTracker: VelocityTracker, axis: Int): Float =
    velocityTracker.getAxisVelocity(axis)

  fun getType(route: MediaRoute2Info): Int = route.type

  fun getDeduplicationIds(route: MediaRoute2Info): Set<String> = route.getDeduplicationIds()

  /**
   * Both this function and getDeviceIdFromContext call Context.getDeviceId, so they return the
   * same value.
   */
  fun getDeviceId(context: Context): Int = context.getDeviceId()

  fun getDeviceIdFromContext(context: Context): Int = context.getDeviceId()

  fun toRouteListingPreference(spec: RouteListingSpec): RouteListingPreference {
    // Elements of spec.items must be RouteItemSpec. Each item keeps only its routeId and selection
    // behavior, with flags and subtext forced to 0 and no custom message, and the list order is
    // preserved.
    val items = (spec.items as List<RouteItemSpec>).map { item ->
      RouteListingPreference.Item.Builder(item.routeId)
        .setFlags(0)
        .setSubText(0)
        .setCustomSubtextMessage(null)
        .setSelectionBehavior(item.selectionBehavior)
        .build()
    }
    // No linked-item component is set; only the ordering choice from spec is carried over
    // alongside the items.
    return RouteListingPreference.Builder()
      .setItems(items)
      .setLinkedItemComponentName(null)
      .setUseSystemOrdering(spec.useSystemOrdering)
      .build()
  }
}
