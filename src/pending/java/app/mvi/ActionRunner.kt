/*
 * Bundles several unrelated actions into one zero-argument function object. An integer kind picks
 * the action, and four untyped slots are cast to the types it needs. Kind 0 builds a store, kinds
 * 1 and 4 launch sheet jobs, 2 posts a comment, and 3 moves a work item to the foreground. Kinds 5
 * to 7 handle song-menu and animation state, and any other kind handles a delete confirmation.
 * Slot values that don't match the kind make the casts throw ClassCastException.
 */
package app.mvi

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.work.impl.foreground.SystemForegroundService
import app.clip.Clip
import app.commentdata.CommentTarget
import app.commentsheet.CommentsSheetJob
import app.deletion.DeleteConfirmViewModel
import app.sheets.SheetHelper
import app.songmenu.PlaylistSheetJob
import app.songmenu.SongMenuNavigator
import app.songmenu.SongMenuTracker
import app.songmenu.SongMenuUiState
import com.calvazo.android.common_networking.remote.entities.GenParamsSpec
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetEvent
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetState
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetViewModel
import com.calvazo.android.ui.screens.create.CreatePromptForm
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs one of several captured actions, selected by [kind].
 */
class ActionRunner(
  private val kind: Int,
  private val first: Any?,
  private val second: Any?,
  private val scope: Any?,
  private val extra: Any?,
) : () -> Any? {

  /**
   * This is the typed entry for kind 4; each parameter fills the slot of the same name.
   */
  constructor(
    first: SongMenuTracker,
    scope: CoroutineScope,
    second: MutableState<Boolean>,
    extra: X0.i2_2,
  ) : this(4, first, second, scope, extra)

  /**
   * This is the typed entry for kind 1; the scope comes first here, but it still fills the scope
   * slot.
   */
  constructor(
    scope: CoroutineScope,
    first: CommentsBottomSheetViewModel,
    second: X0.i2_2,
    extra: MutableState<Boolean>,
  ) : this(1, first, second, scope, extra)

  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(): Any? = when (kind) {
    0 -> {
      // ReducerReference kind 0 routes reducer calls to EventReducer.reduceEvent.
      val reducer = ReducerReference(extra as EventReducer, 0)
      (first as MviStoreFactory).create(second as MviState, scope as CoroutineScope, reducer::invoke)
    }
    1 -> {
      val viewModel = first as CommentsBottomSheetViewModel
      val sheetState = second as X0.i2_2
      val visible = extra as MutableState<Boolean>
      (scope as CoroutineScope).launch(block = CommentsSheetJob(viewModel, sheetState, visible))
      Unit
    }
    2 -> {
      // The reply parent comes from the sheet state in extra, the text from second and the target
      // from scope.
      val parentId = (extra as CommentsBottomSheetState).parentId
      val text = second as String
      val target = scope as CommentTarget
      val comment = CommentsBottomSheetEvent.OnPostComment(text, target, parentId)
      (first as CommentsBottomSheetViewModel).onEvent(comment)
      Unit
    }
    3 -> {
      val updater = first as X5.p_2
      val id = second as UUID
      val foregroundInfo = scope as N5.p_2
      val context = extra as Context
      // Work specs are looked up by the UUID's string form.
      val workSpecId = id.toString()
      val workSpec = updater.c.i(workSpecId)
      // A missing spec, or one whose b.a() is true, throws before any processor state changes.
      if (workSpec == null || workSpec.b.a()) {
        throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
      }
      val processor = updater.b
      // Holding processor.k makes the remove from g and the put into f one step for other holders
      // of that lock.
      synchronized(processor.k) {
        N5.y_2.e().f(O5.f_2.l, "Moving WorkSpec ($workSpecId) to the foreground")
        // Only a wrapper still present in g is moved to f and started; without one, that step is
        // skipped, but the notify intent below is still sent.
        val wrapper = processor.g.remove(workSpecId) as O5.E_2?
        if (wrapper != null) {
          // The ProcessorForegroundLck lock is created and acquired only when processor.a is null,
          // and then kept there.
          if (processor.a == null) {
            X5.l_2.a(processor.b, "ProcessorForegroundLck").also { processor.a = it }.acquire()
          }
          processor.f.put(workSpecId, wrapper)
          val startIntent = V5.a_2.c(processor.b, a.a_2.j(wrapper.a), foregroundInfo)
          processor.b.startForegroundService(startIntent)
        }
      }
      val generationalId = a.a_2.j(workSpec)
      // The intent carries the notification id, service type and notification, plus the spec's id
      // and generation.
      val intent = Intent(context, SystemForegroundService::class.java)
      intent.action = "ACTION_NOTIFY"
      intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a)
      intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b)
      intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c)
      intent.putExtra("KEY_WORKSPEC_ID", generationalId.a)
      intent.putExtra("KEY_GENERATION", generationalId.b)
      context.startService(intent)
      // Kind 3 returns null; kind 0 returns the created store and the other kinds return Unit.
      null
    }
    4 -> {
      (first as SongMenuTracker).track("add_to_playlist_tapped")
      (second as MutableState<Boolean>).value = true
      val sheetState = extra as X0.i2_2
      (scope as CoroutineScope).launch(block = PlaylistSheetJob(sheetState))
      Unit
    }
    5 -> {
      val navigator = first as SongMenuNavigator
      // The sheet is closed before the create screen opens.
      SheetHelper.closeSheet(scope as CoroutineScope, extra as X0.i2_2, navigator)
      val clip = second as Clip
      // A clip without a model version opens the create form with "v4".
      val modelVersion = clip.modelVersion ?: "v4"
      val type = GenParamsSpec.GenerationType.TEXT
      navigator.openCreate(
        CreatePromptForm(true, clip.prompt, clip.tags, false, clip.title, clip.negativeTags, modelVersion, type),
      )
      Unit
    }
    6 -> {
      // A download happens only when the current UI state allows it; otherwise the flag in extra
      // is set to true. A null title is passed as "untitled".
      if ((scope as MutableState<SongMenuUiState>).value.canDownload) {
        val title = (second as Clip).title
        (first as e.l_2).a(title ?: "untitled")
      } else {
        (extra as MutableState<Boolean>).value = true
      }
      Unit
    }
    7 -> {
      val animationState = second as p0.I_2
      val initialValue = first as Number
      val targetValue = scope as Number
      // Number comparison uses equals, so Int 1 against Double 1.0 counts as a change and resets
      // the animation state.
      if (initialValue != animationState.a || targetValue != animationState.b) {
        animationState.a = initialValue
        animationState.b = targetValue
        animationState.e = p0.t0_2(extra as p0.H_2, animationState.c, initialValue, targetValue, null)
        animationState.i.b.value = true
        animationState.f = false
        animationState.g = true
      }
      Unit
    }
    else -> {
      val message = second as MutableState<String>
      // Only the exact string confirm_delete confirms. The view model may be null, in which case
      // only the flag in scope is cleared.
      if (message.value == "confirm_delete") {
        val viewModel = first as DeleteConfirmViewModel?
        viewModel?.onDialogConfirm(message.value)
        (scope as MutableState<Boolean>).value = false
      } else {
        (extra as MutableState<Boolean>).value = true
      }
      Unit
    }
  }
}
