/*
 * Resume frame for ClipPlayerViewModel.handle. On each resume it records the resume value, sets
 * the sign bit of label as the Kotlin resume marker, and re-enters handle with the owning view
 * model, a null second argument and itself.
 */
package app.clip.hook;

import com.calvazo.android.ui.screens.hooks.clip.ClipPlayerViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClipPlayerHandleContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ClipPlayerViewModel owner;
    public ClipPlayerViewModel viewModel;

    public ClipPlayerHandleContinuation(ClipPlayerViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ClipPlayerViewModel.handle(this.owner, null, this);
    }
}
