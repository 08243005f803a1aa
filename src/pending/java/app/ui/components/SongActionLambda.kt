/*
 * Bundles the arguments for one of several song-screen actions into six untyped fields and a kind,
 * and runs that action when invoked as a no-argument lambda. The secondary constructors reorder
 * their parameters into the fields that invoke's branches for kinds 1, 2 and 4 expect; kinds 0 and
 * 3 can only be built through the primary constructor. Kinds 1 and 2 both end by calling
 * dismissSheet with the stored scope, sheet state and sheet view model, and kind 2 then shows the
 * stored message. Kind 4, like any other unlisted kind, starts a purchase through the shared
 * Purchases instance.
 */
package app.ui.components

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.clip.CrashReportingHandler
import app.clip.GenerateUpsampleJob
import app.clip.SongActionsSheetViewModel
import app.clip.SongActionsViewModel
import app.clip.UiState
import app.library.dismissSheet
import app.notifications.NotificationActionCallbacks
import app.songlist.SongListData
import app.toggle.ToggleState
import app.ui.events.MessageLambda
import app.util.findActivity
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith
import com.calvazo.android.common_networking.remote.entities.FlagSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Field names do not describe every kind; each invoke branch casts the fields to its own types, so
 * the constructor used must match the branch.
 */
class SongActionLambda(
    val host: Any?,
    val callback: Any?,
    val target: Any?,
    val text: Any?,
    val onDone: Any?,
    val onError: Any?,
    val kind: Int
) : Function0<Unit> {

    /**
     * Maps viewModel to host, song to callback, scope to target, sheetViewModel to text, message
     * to onDone and sheetState to onError, matching the casts in the kind 2 branch.
     */
    constructor(
        sheetState: X0.i2_2,
        viewModel: SongActionsViewModel,
        sheetViewModel: SongActionsSheetViewModel,
        message: String,
        scope: CoroutineScope,
        song: SongListData,
    ) : this(viewModel, song, scope, sheetViewModel, message, sheetState, 2)

    /**
     * onSuccess lands in onError and onDismiss in onDone, and both are passed in that order to
     * NotificationActionCallbacks in the else branch.
     */
    constructor(
        context: Context,
        pkg: Package?,
        onPurchaseError: Function1<*, *>,
        message: String,
        onSuccess: Function0<*>,
        onDismiss: Function0<*>,
    ) : this(context, pkg, onPurchaseError, message, onDismiss, onSuccess, 4)

    /**
     * Maps uiState to host, viewModel to callback, song to text, sheetState to onDone and
     * sheetViewModel to onError for the kind 1 branch.
     */
    constructor(
        uiState: State<*>,
        viewModel: SongActionsViewModel,
        song: SongListData,
        scope: CoroutineScope,
        sheetState: X0.i2_2,
        sheetViewModel: SongActionsSheetViewModel,
    ) : this(uiState, viewModel, scope, song, sheetState, sheetViewModel, 1)

    override fun invoke() {
        when (kind) {
            0 -> {
                val jVar = host as ToggleState
                // Animations start only when the toggle is not yet selected; the callback stored
                // in onError runs in every case.
                if (!jVar.isSelected) {
                    (callback as D1.a_2).a(16)

                    @Suppress("UNCHECKED_CAST")
                    val pulseAnimatable = text as Animatable<Float, AnimationVector1D>
                    val coroutineScope = target as CoroutineScope
                    // The pulse and offset animations are launched as separate coroutines, so both
                    // run at the same time rather than one after the other.
                    coroutineScope.launch { PulseAnimationCoroutine(pulseAnimatable) }

                    @Suppress("UNCHECKED_CAST")
                    val offsetAnimatable = onDone as Animatable<Float, AnimationVector1D>
                    coroutineScope.launch { OffsetAnimationCoroutine(offsetAnimatable) }
                }

                val analysisCallback = onError as Function0<*>
                analysisCallback.invoke()
            }
            1 -> {
                val remasterModel = ((host as State<*>).value as UiState).remasterModel
                // Remastering is skipped when the UI state has no remaster model, but the sheet is
                // still dismissed below.
                if (remasterModel != null) {
                    val songInfo = text as SongListData

                    val externalKey = remasterModel.externalKey
                    val analysisViewModel = callback as SongActionsViewModel
                    val songId = songInfo.id
                    // The upsample job runs in the view model's own scope, not the stored scope
                    // that is later passed to dismissSheet.
                    analysisViewModel.viewModelScope.launch(
                        block = GenerateUpsampleJob(analysisViewModel, songId, externalKey, null)
                    )
                    // The event is tracked right after the launch, before the job finishes.
                    analysisViewModel.trackEvent("remaster_tapped")
                }

                val analysisActionsViewModel = onError as SongActionsSheetViewModel
                val analysisCallback = onDone as X0.i2_2
                dismissSheet(
                    target as CoroutineScope,
                    analysisCallback,
                    analysisActionsViewModel
                )
            }
            2 -> {
                val songInfo = callback as SongListData
                val analysisViewModel = host as SongActionsViewModel

                val songId = songInfo.id
                val flagStatus = FlagSpec(true, "flag_inappropriate")

                val repo = analysisViewModel.repository
                val flow = repo.updateFlagState(
                    songId,
                    flagStatus
                )
                // Each emission of the flag update flow is passed to this handler, and the flow is
                // collected in the view model scope.
                val flow2 = CrashReportingHandler(analysisViewModel, null, 6)

                val f2 = flow.onEach(flow2)
                f2.launchIn(analysisViewModel.viewModelScope)

                analysisViewModel.trackEvent("report_inappropriate_tapped")

                val analysisActionsViewModel = text as SongActionsSheetViewModel
                dismissSheet(
                    target as CoroutineScope,
                    onError as X0.i2_2,
                    analysisActionsViewModel
                )

                // The message is shown after dismissSheet has been called, using the string stored
                // in onDone.
                analysisActionsViewModel.showMessage(onDone as String)
            }
            3 -> {
                val holder = host as l1.a_2
                val newSaver = target as l1.f_2?
                var changed = false
                // The saver is compared by identity and the key by equality; either difference
                // marks the holder as changed.
                if (holder.b !== newSaver) {
                    holder.b = newSaver
                    changed = true
                }
                val newKey = text as String?
                if (holder.c != newKey) {
                    holder.c = newKey
                    changed = true
                }
                // These three fields are overwritten on every call, whether or not anything
                // changed.
                holder.a = callback as l1.j_2?
                holder.d = onDone
                holder.e = onError as Array<Any?>?
                val entry = holder.f
                // The existing entry is cleared and holder.a() is called again only when an entry
                // exists and the saver or key changed.
                if (entry != null && changed) {
                    (entry as e7.r0_2).G()
                    holder.f = null
                    holder.a()
                }
            }
            else -> {
                val activity = findActivity(host as Context)
                // Nothing happens when no activity can be found from the context or when the
                // package is null.
                if (activity != null) {
                    val pkg = callback as Package?
                    if (pkg != null) {
                        val purchaseParams =
                            PurchaseParams.Builder(activity, pkg).build()
                        Purchases.sharedInstance.purchaseWith(
                            purchaseParams = purchaseParams,
                            onError = MessageLambda(
                                target as Function1<*, *>,
                                text as String
                            ),
                            onSuccess = NotificationActionCallbacks(
                                onError as Function0<*>,
                                onDone as Function0<*>
                            )
                        )
                    }
                }
            }
        }
    }
}
