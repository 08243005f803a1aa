/*
 * Maps a variant chosen at construction to one reaction or playback action on the
 * ClipReactionViewModel held in onClick. The action runs each time the no-argument invoke is
 * called, and invoke always returns Fe.H_2.a. Variants 0 and 1 send LIKE and DISLIKE. The other
 * variants cast its mediaManager to PlaybackController, which throws ClassCastException for any
 * other type.
 */
package app.workspaces.ui;

import app.playback.MediaPlayerState;
import app.playback.PlaybackController;
import app.player5.ClipReactionViewModel;
import app.reactions.Reaction;

public final class PlaybackActions implements Ue.a_2 {
    public final int variant;
    public final ClipReactionViewModel onClick;

    public PlaybackActions(ClipReactionViewModel clipReactionViewModel, int i) {
        this.variant = i;
        this.onClick = clipReactionViewModel;
    }

    @Override
    public final Object invoke() {
        ClipReactionViewModel clipReactionViewModel = this.onClick;
        switch (this.variant) {
            case 0:
                clipReactionViewModel.onReactionSelected(Reaction.LIKE);
                break;
            case 1:
                clipReactionViewModel.onReactionSelected(Reaction.DISLIKE);
                break;
            case 2:
                PlaybackController playbackController = (PlaybackController) clipReactionViewModel.mediaManager;
                // getClass() on a null mediaManager throws NullPointerException here, before the
                // player is read.
                playbackController.getClass();
                df.a_2 companion = df.b_2.b;
                // Past three seconds into the clip, restart it; otherwise step back to the previous clip.
                if (df.b_2.c(df.d_2.h(playbackController.getPlayer().N0(), df.e_2.MILLISECONDS), df.d_2.g(3, df.e_2.SECONDS)) > 0) {
                    playbackController.getPlayer().g(0L);
                    break;
                } else {
                    // A null nowPlayingClipIndex skips the step back entirely. Otherwise the index
                    // is lowered by one and clamped at zero: index 4 calls skipToIndex(3), and
                    // index 0 calls skipToIndex(0).
                    Integer num = ((MediaPlayerState) playbackController.state.getValue()).nowPlayingClipIndex;
                    if (num != null) {
                        int previousIndex = num.intValue() - 1;
                        if (previousIndex < 0) {
                            previousIndex = 0;
                        }
                        playbackController.skipToIndex(previousIndex);
                        break;
                    }
                }
                break;
            // Variants 3 and 5 both flip playback. setPlayWhenReady receives the negation of
            // isPlaying from the current state value, so a playing state passes false and a paused
            // one passes true.
            case 3:
                PlaybackController playbackController2 = (PlaybackController) clipReactionViewModel.mediaManager;
                playbackController2.setPlayWhenReady(!((MediaPlayerState) playbackController2.state.getValue()).isPlaying);
                break;
            // Variant 4, and any value outside 0 to 5 through the default branch, both call
            // playNext.
            case 4:
                ((PlaybackController) clipReactionViewModel.mediaManager).playNext();
                break;
            case 5:
                PlaybackController playbackController3 = (PlaybackController) clipReactionViewModel.mediaManager;
                playbackController3.setPlayWhenReady(!((MediaPlayerState) playbackController3.state.getValue()).isPlaying);
                break;
            default:
                ((PlaybackController) clipReactionViewModel.mediaManager).playNext();
                break;
        }
        return Fe.H_2.a;
    }
}
