/*
 * Resume frame for ClipPlayerViewModel.updateUiState, holding the view model, a
 * HookClipPlayerUiState slot, the resume value and a label.
 */
package app.clip.hook;

import com.calvazo.android.ui.screens.hooks.clip.ClipPlayerViewModel;
import com.calvazo.android.ui.screens.hooks.clip.HookClipPlayerUiState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClipPlayerStateContinuation extends ContinuationImpl {
    public HookClipPlayerUiState uiState;
    public int label;
    public Object result;
    public final ClipPlayerViewModel viewModel;

    public ClipPlayerStateContinuation(ClipPlayerViewModel clipPlayerViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = clipPlayerViewModel;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On resume, the sign bit is set on label as the Kotlin resume marker, and updateUiState
        // is re-entered with null placeholders and this frame.
        return this.viewModel.updateUiState(null, null, null, this);
    }
}
