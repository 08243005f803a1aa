/*
 * Packs thirteen small actions into one Function0, choosing the action by kind and casting target
 * and argument to the types that branch needs. Nothing is stored between calls, so each instance
 * does only what its constructor values describe. If kind does not match the runtime types of
 * target and argument, invoke throws ClassCastException. Side-effect branches return Unit, and the
 * others return a log message, a Boolean paging decision or a ChipSelector.
 */
package app.feed2

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.currentValueOf
import api.ApiClient
import chips.ChipSelector
import com.calvazo.android.R
import com.calvazo.android.common_networking.remote.entities.hooks.RemoteTabItem
import com.calvazo.android.ui.screens.home.profile.ProfileScreenState
import com.calvazo.android.ui.screens.home.profile.followers.ProfileFollowListState
import com.calvazo.android.ui.screens.home.profile.settings.billing.options.BillingOptionsEvent
import com.calvazo.android.ui.screens.home.profile.settings.billing.options.BillingOptionsViewModel
import dialogs.DialogButton
import flow.DialogSpec
import errors.ErrorHandler
import events.EventSink
import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.ui.compose3.ComposeDefaults
import nodes.LocalConsumerNode
import nodes.ShapeBackgroundNode
import permissions.ActionListener
import app.billing2.MergedPlan
import app.core2.ThemeMode
import theme.ThemeViewModel

class SwitchLambda(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Function0<Any?> {

    /**
     * The else branch catches every kind outside 0 to 11, including negative values.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> { "${(target as DiscoverPagingSource<out Any?, out Any?>)::class.simpleName} load feed unsupported sections: ${argument as LinkedHashSet<*>}" }
        1 -> {
            // Only API 33 and later have a runtime notification permission, so older devices open
            // this app's notification settings screen instead.
            if (Build.VERSION.SDK_INT >= 33) {
                (target as ActionListener).launch("android.permission.POST_NOTIFICATIONS")
            } else {
                val intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                val context = argument as Context
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                context.startActivity(intent)
            }
            Unit
        }
        2 -> {
            (target as EventSink<Any?>).send(argument)
            Unit
        }
        3 -> {
            val s = (target as ProfileScreenState).userHandle
            val intent = Intent()
            intent.action = "android.intent.action.SEND"
            intent.type = "text/plain"
            intent.putExtra("android.intent.extra.TEXT", "https://share.example/@$s")
            val context = argument as Context
            intent.putExtra("android.intent.extra.TITLE", context.getString(R.string.share))
            // The chooser gets a null title, so only the TITLE extra set above carries the share
            // label.
            context.startActivity(Intent.createChooser(intent, null))
            Unit
        }
        4 -> {
            val node = target as ShapeBackgroundNode
            val shape = node.shape
            val measure = argument as ContentDrawScope
            // The outline is rebuilt from the current draw size and layout direction on every call
            // and stored on the node for later drawing.
            node.outline = shape.createOutline(measure.size, measure.layoutDirection, measure)
            Unit
        }
        5 -> {
            // The value is read through the node and written into the shared ref, so the caller
            // can read it after invoke returns.
            val value = (argument as LocalConsumerNode).currentValueOf(ComposeDefaults.compositionLocal)
            (target as Ref.ObjectRef<Any?>).element = value
            Unit
        }
        6 -> {
            val s = (argument as MutableState<*>).value as ProfileFollowListState
            // No next page is requested while a load is running, when no pages remain, or before
            // any profiles exist.
            if (s.hasMorePages && !s.loadingMore && !s.loading && s.profiles.isNotEmpty()) {
                val profile = (target as LazyListState).layoutInfo.visibleItemsInfo.lastOrNull()
                // With 30 profiles the threshold is 25, so a last visible index of 25 returns true
                // and 24 returns false. When nothing is visible the index is -1, which always
                // yields false.
                val lastIndex = profile?.index ?: -1
                // load next page when showing the last 5 items
                lastIndex >= 0 && lastIndex >= s.profiles.size - 5
            } else {
                false
            }
        }
        // create takes a single argument, so the client and the error handler are passed together
        // as a Pair.
        7 -> { ChipSelector.create(Pair(target as ApiClient, argument as ErrorHandler)) }
        8 -> { "failed to parse carousel tab item ${target as RemoteTabItem} (${argument as String})" }
        9 -> {
            (target as ThemeViewModel).setThemeMode(argument as ThemeMode)
            Unit
        }
        10 -> {
            val clicked = BillingOptionsEvent.OnPlanClicked(argument as MergedPlan)
            (target as BillingOptionsViewModel).onEvent(clicked)
            Unit
        }
        11 -> {
            val dialogs = target as MutableState<ImmutableList<DialogSpec>>
            val dialog = argument as DialogSpec
            // Every dialog with a matching id is dropped. If none match, the same content is
            // reassigned as a new list.
            dialogs.value = dialogs.value.filter { it.id != dialog.id }.toImmutableList()
            Unit
        }
        else -> {
            (target as DialogButton).onClick.invoke(argument as () -> Unit)
            Unit
        }
    }
}
