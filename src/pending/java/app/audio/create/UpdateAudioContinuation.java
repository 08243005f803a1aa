/*
 * Keeps the suspended state of CreateAudioViewModel.checkPreconditionsAndStart, with fields for a
 * view model, a BrateTro track and a screen state held across the suspension. On resumption it
 * saves the incoming value and calls that method again on the owner, with null arguments and this
 * continuation.
 */
package app.audio.create;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import bratetro.BrateTro;

import com.calvazo.android.ui.screens.create.audio.CreateAudioState;
import com.calvazo.android.ui.screens.create.audio.CreateAudioViewModel;

public final class UpdateAudioContinuation extends ContinuationImpl {

    /**
     * The view model whose checkPreconditionsAndStart is re-entered on every resumption.
     */
    public final CreateAudioViewModel owner;

    public CreateAudioViewModel viewModel;
    public BrateTro track;
    public CreateAudioState audioState;
    public Object result;
    /**
     * Progress marker whose sign bit is set on each resumption, which makes it negative from then
     * on.
     */
    public int label;

    public UpdateAudioContinuation(CreateAudioViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkPreconditionsAndStart(null, null, this);
    }
}
