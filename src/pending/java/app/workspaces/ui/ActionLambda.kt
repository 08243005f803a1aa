/*
 * Merges six callback bodies into one Function1, using the integer `property` to pick the body and
 * six untyped captured slots to hold its inputs. Callers use the primary constructor or one of the
 * two secondary constructors, which fix the slot layout for tab selection (1) and bad quality
 * reports (3). On invoke, p1 and the slots are cast to the types the chosen branch expects, so a
 * wrong pairing of property, slot contents and argument fails with ClassCastException when the
 * lambda is called. Branches 0 to 4 forward to view models, coroutines or event callbacks, and
 * every other value places measured children.
 */
package app.workspaces.ui

import android.support.v4.media.session.n_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.clip.FeedbackErrorHandler
import app.clip.ReportSentCoroutine
import app.clip.SongActionsState
import app.clip.SongActionsViewModel
import app.player.AudioPlayerState
import app.remix.RemixOption
import app.remix.SheetDragState
import app.songlist.Clip
import app.songlist.Song
import app.ui.results.LoadCoroutine
import app.ui.results.ScrollToTabCoroutine
import app.ui.results.SongSelectArgs
import app.workspace.WorkspaceId
import com.calvazo.android.common_networking.remote.entities.FeedbackSpec
import com.calvazo.android.ui.screens.create.text.CreateTextViewModel
import com.calvazo.android.ui.screens.home.library.LibraryScreenEvent
import com.calvazo.android.ui.screens.home.workspaces.startRemix
import com.calvazo.android.ui.screens.hooks.create.song_select.HooksSongSelectEvent
import com.calvazo.android.ui.screens.hooks.create.song_select.HooksSongSelectState
import com.calvazo.android.ui.screens.hooks.create.song_select.HooksSongSelectViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

// `property` selects which of the merged lambda bodies runs on invoke.
class ActionLambda(val captured1: Any?, val captured2: Any?, val captured3: Any?, val captured4: Any?, val captured5: Any?, val captured6: Any?, val property: Int ) : Function1<Any?, Unit> {

    // Tab selection on the hooks song select screen
    constructor(viewModel: HooksSongSelectViewModel, coroutineScope: CoroutineScope,
        pagerController: C0.c_2, songsPlayerViewModel: AudioPlayerState,
        songSelectStateFlow: MutableState<*>, albumSelectPoller: n_2 ) : this(
        captured1 = viewModel, captured2 = coroutineScope,
        captured3 = pagerController, captured4 = songsPlayerViewModel,
        captured5 = albumSelectPoller, captured6 = songSelectStateFlow, property = 1
    )

    // Bad quality report for a song
    constructor(sheetState: X0.i2_2, viewModel: SongActionsViewModel, actionsState: SongActionsState,
        message: String, coroutineScope: CoroutineScope, song: Song ) : this(
        captured1 = viewModel, captured2 = coroutineScope, captured3 = song,
        captured4 = sheetState, captured5 = actionsState, captured6 = message, property = 3
    )

    override fun invoke(p1: Any?) {
        when (property) {
            0 -> {
                // Remix start: p1 must be a RemixOption, and the slots hold, in order, the Clip,
                // the scope, the CreateTextViewModel, the sheet state, the drag state and a
                // nullable string state.
                val remixType = p1 as RemixOption
                val clipId = (captured1 as Clip).id
                val mode = remixType.mode
                startRemix(captured2 as CoroutineScope, captured3 as CreateTextViewModel, captured4 as X0.i2_2,
                    captured5 as SheetDragState, captured6 as MutableState<String?>, clipId, mode)
            }
            1 -> {
                // The tab event goes to the view model before any coroutine starts, and the scroll
                // coroutine is launched on every call, whatever the tab.
                val tab = p1 as SongSelectArgs
                (captured1 as HooksSongSelectViewModel).onEvent(HooksSongSelectEvent.OnTabSelect(tab))
                val coroutineScope = captured2 as CoroutineScope
                coroutineScope.launch(block = ScrollToTabCoroutine(captured3 as C0.c_2, captured4 as AudioPlayerState, tab, null))
                // Selecting the already selected tab runs a second coroutine
                if (tab == ((captured6 as MutableState<*>).value as HooksSongSelectState).selectedTab) {
                    // The secondary constructor puts the poller in captured5 and the state in
                    // captured6, which is the reverse of its parameter order, and this branch
                    // reads them in that layout; the state is read when invoke runs.
                    coroutineScope.launch(block = LoadCoroutine(captured5 as n_2, tab, null))
                }
            }
            2 -> {
                // Keyboard action: only acts on non-empty text
                if ((captured1 as TextFieldValue).text.length != 0) {
                    (captured2 as () -> Unit)()
                    (captured3 as () -> Unit)()
                    t1.j_2.a(captured4 as t1.j_2)
                    // After the two callbacks run, the field is cleared by passing a fresh empty
                    // TextFieldValue to captured5, and a null captured6 gives a null WorkspaceId
                    // instead of a wrapped one.
                    val emptyValue = TextFieldValue()
                    val workspaceId = captured6 as String?
                    (captured5 as (TextFieldValue, WorkspaceId?) -> Unit)(emptyValue, workspaceId?.let { WorkspaceId(it) })
                }
            }
            3 -> {
                val selection = p1 as String
                val viewModel = captured1 as SongActionsViewModel
                val song = captured3 as Song
                // The feedback update is collected in the view model's own scope with
                // FeedbackErrorHandler catching its errors, so it is not tied to the captured
                // scope used for the report coroutine.
                viewModel.clipRepository.updateFeedbackState(song.id, FeedbackSpec(selection))
                    .catch(FeedbackErrorHandler(viewModel, null, 7))
                    .launchIn(viewModel.viewModelScope)
                // launchIn returns at once, so the event is logged and the report coroutine is
                // launched in the captured scope without waiting for the feedback update to
                // finish.
                viewModel.logEvent("report_bad_quality_tapped")
                (captured2 as CoroutineScope).launch(block = ReportSentCoroutine(captured4 as X0.i2_2, captured5 as SongActionsState, captured6 as String, null))
            }
            4 -> {
                val filterName = p1 as String
                (captured6 as MutableState<String>).value = filterName
                val onEvent = captured2 as (LibraryScreenEvent) -> Unit
                // The new filter is stored before any event is sent, and the four names are
                // checked in order with the first match winning; a name that matches none only
                // updates the state.
                if (filterName == captured1 as String?) {
                    onEvent(LibraryScreenEvent.OnAllFilterSelected)
                } else if (filterName == captured3 as String?) {
                    onEvent(LibraryScreenEvent.OnPrivateFilterSelected)
                } else if (filterName == captured4 as String?) {
                    onEvent(LibraryScreenEvent.OnPublicFilterSelected)
                } else if (filterName == captured5 as String?) {
                    onEvent(LibraryScreenEvent.OnLikedFilterSelected)
                }
            }
            else -> {
                // Covers every property value outside 0 to 4, and here p1 is a placement scope.
                val placementScope = p1 as Placeable.PlacementScope
                val placeables = captured1 as Array<Placeable?>
                // Each placeable is paired by position with the Measurable at the same index in
                // captured2, so that list needs at least as many entries as the array; a null
                // array entry fails the cast.
                var i = 0
                for (placeable in placeables) {
                    x0.n_2.b(placementScope, placeable as Placeable, (captured2 as List<*>)[i] as Measurable,
                        (captured3 as MeasureScope).layoutDirection, (captured4 as Ref.IntRef).element,
                        (captured5 as Ref.IntRef).element, (captured6 as x0.p_2).a)
                    i++
                }
            }
        }
    }
}
