/*
 * Holds the suspended state of the view model's process call: the resume label, the value passed
 * back in and a saved screen state. On resumption it records that value and re-enters process with
 * this object as the continuation.
 */
package audio.recording;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.calvazo.android.ui.screens.create.audio.recording.AudioRecordScreenState;
import com.calvazo.android.ui.screens.create.audio.recording.AudioRecordScreenViewModel;

public final class AudioRecordProcessContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public AudioRecordScreenState state;
    public final AudioRecordScreenViewModel viewModel;

    public AudioRecordProcessContinuation(AudioRecordScreenViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the suspended call as resumed.
        this.label |= Integer.MIN_VALUE;
        // Passes null for the other three arguments and returns whatever process returns,
        // including a suspension marker, unchanged.
        return this.viewModel.process(null, null, null, this);
    }
}
