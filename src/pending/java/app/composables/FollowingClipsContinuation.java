/*
 * Carries the suspended state of FollowingClipsViewModel.loadClips, meaning the resume result, the
 * label and a saved view model. Whenever the coroutine resumes, it calls the static loadClips with
 * the owner and itself.
 */
package app.composables;

import com.calvazo.android.ui.screens.following_clips.FollowingClipsViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FollowingClipsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FollowingClipsViewModel owner;
    public FollowingClipsViewModel pendingState;

    public FollowingClipsContinuation(FollowingClipsViewModel followingClipsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = followingClipsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        this.result = resultValue;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Returns the result of loadClips directly, which is the suspended marker if it suspends
        // again.
        return FollowingClipsViewModel.loadClips(this.owner, this);
    }
}
