/*
 * Turns a fixed integer selector into a parameterless callback that sends one HookClipPlayerEvent
 * to a ClipPlayerViewModel. Each instance captures the view model and the selector when it is
 * built. Every invoke reads the selector, dispatches the matching event and returns Unit, so one
 * class can serve many distinct click or lifecycle handlers. Nothing is stored between calls, so
 * the same instance can be invoked any number of times and sends the same event each time.
 */
package app.clip.hook;

import com.calvazo.android.ui.screens.hooks.clip.ClipPlayerViewModel;
import com.calvazo.android.ui.screens.hooks.clip.HookClipPlayerEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClipPlayerEventAction implements Function0 {
    /**
     * Selects the event: 0 OnResume, 1 OnPause, 2 ShowRemixSelectionSheet, 3 ShowComments, 4
     * ShowSongActions, 5 and 10 PlayPause, 6 ScrubBackward, 7 ScrubForward, 8
     * OnCloseBottomSheetRequested, 9 Seek, 11 ToggleLike, anything else ShowShare.
     */
    public final int kind;
    public final ClipPlayerViewModel listener;

    public ClipPlayerEventAction(ClipPlayerViewModel listener, int i) {
        this.kind = i;
        this.listener = listener;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The selector is final, so the branch taken is fixed for the life of the instance;
        // changing what an existing number dispatches changes every handler built with that
        // number.
        switch (this.kind) {
            case 0:
                ClipPlayerViewModel clipPlayerViewModel = this.listener;
                HookClipPlayerEvent.OnResume onResume = HookClipPlayerEvent.OnResume.INSTANCE;
                clipPlayerViewModel.dispatch(onResume);
                return Unit.INSTANCE;
            case 1:
                ClipPlayerViewModel clipPlayerViewModel2 = this.listener;
                HookClipPlayerEvent.OnPause onPause = HookClipPlayerEvent.OnPause.INSTANCE;
                clipPlayerViewModel2.dispatch(onPause);
                return Unit.INSTANCE;
            case 2:
                ClipPlayerViewModel clipPlayerViewModel3 = this.listener;
                HookClipPlayerEvent.ShowRemixSelectionSheet showRemixSelectionSheet = HookClipPlayerEvent.ShowRemixSelectionSheet.INSTANCE;
                clipPlayerViewModel3.dispatch(showRemixSelectionSheet);
                return Unit.INSTANCE;
            case 3:
                ClipPlayerViewModel clipPlayerViewModel4 = this.listener;
                HookClipPlayerEvent.ShowComments showComments = HookClipPlayerEvent.ShowComments.INSTANCE;
                clipPlayerViewModel4.dispatch(showComments);
                return Unit.INSTANCE;
            case 4:
                ClipPlayerViewModel clipPlayerViewModel5 = this.listener;
                HookClipPlayerEvent.ShowSongActions showSongActions = HookClipPlayerEvent.ShowSongActions.INSTANCE;
                clipPlayerViewModel5.dispatch(showSongActions);
                return Unit.INSTANCE;
            case 5:
                ClipPlayerViewModel clipPlayerViewModel6 = this.listener;
                HookClipPlayerEvent.PlayPause playPause = HookClipPlayerEvent.PlayPause.INSTANCE;
                clipPlayerViewModel6.dispatch(playPause);
                return Unit.INSTANCE;
            case 6:
                ClipPlayerViewModel clipPlayerViewModel7 = this.listener;
                HookClipPlayerEvent.ScrubBackward scrubBackward = HookClipPlayerEvent.ScrubBackward.INSTANCE;
                clipPlayerViewModel7.dispatch(scrubBackward);
                return Unit.INSTANCE;
            case 7:
                ClipPlayerViewModel clipPlayerViewModel8 = this.listener;
                HookClipPlayerEvent.ScrubForward scrubForward = HookClipPlayerEvent.ScrubForward.INSTANCE;
                clipPlayerViewModel8.dispatch(scrubForward);
                return Unit.INSTANCE;
            case 8:
                ClipPlayerViewModel clipPlayerViewModel9 = this.listener;
                HookClipPlayerEvent.OnCloseBottomSheetRequested onCloseBottomSheetRequested = HookClipPlayerEvent.OnCloseBottomSheetRequested.INSTANCE;
                clipPlayerViewModel9.dispatch(onCloseBottomSheetRequested);
                return Unit.INSTANCE;
            case 9:
                ClipPlayerViewModel clipPlayerViewModel10 = this.listener;
                // Unlike the other cases, this builds a new event object on each call, always with
                // 0.0f, rather than reusing a shared INSTANCE.
                HookClipPlayerEvent.Seek seek = new HookClipPlayerEvent.Seek(0.0f);
                clipPlayerViewModel10.dispatch(seek);
                return Unit.INSTANCE;
            case 10:
                ClipPlayerViewModel clipPlayerViewModel11 = this.listener;
                // Kinds 5 and 10 both dispatch PlayPause, so a caller built with either gets the
                // same behaviour.
                HookClipPlayerEvent.PlayPause playPause2 = HookClipPlayerEvent.PlayPause.INSTANCE;
                clipPlayerViewModel11.dispatch(playPause2);
                return Unit.INSTANCE;
            case 11:
                ClipPlayerViewModel clipPlayerViewModel12 = this.listener;
                HookClipPlayerEvent.ToggleLike toggleLike = HookClipPlayerEvent.ToggleLike.INSTANCE;
                clipPlayerViewModel12.dispatch(toggleLike);
                return Unit.INSTANCE;
            // Any selector outside 0 to 11, including negative values and 12 or more, falls
            // through to ShowShare, so an out-of-range kind never throws.
            default:
                ClipPlayerViewModel clipPlayerViewModel13 = this.listener;
                HookClipPlayerEvent.ShowShare showShare = HookClipPlayerEvent.ShowShare.INSTANCE;
                clipPlayerViewModel13.dispatch(showShare);
                return Unit.INSTANCE;
        }
    }
}
