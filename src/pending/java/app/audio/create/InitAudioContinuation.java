/*
 * Keeps the suspended position of CreateAudioViewModel.saveAudioClip, with fields for a view
 * model, a session id and an audio request held across the suspension. On resumption it stores the
 * incoming value and re-enters saveAudioClip with null arguments and this continuation.
 */
package app.audio.create;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ui.model.Audio;
import com.calvazo.android.ui.screens.create.audio.CreateAudioViewModel;

public final class InitAudioContinuation extends ContinuationImpl {

    /**
     * The view model handed back to saveAudioClip on every resumption. It stays separate from the
     * mutable viewModel field below.
     */
    public final CreateAudioViewModel owner;

    public CreateAudioViewModel viewModel;
    public String sessionId;
    public Audio request;
    public Object result;
    public int label;

    public InitAudioContinuation(CreateAudioViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended call.
        this.label |= Integer.MIN_VALUE;
        return CreateAudioViewModel.saveAudioClip(this.owner, null, null, this);
    }
}
