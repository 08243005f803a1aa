/*
 * Suspend block run for each incoming value. Given a CommentsViewModel carrying an elapsed
 * duration, it compares that duration with the time limit in the view model's current screen
 * state. At or past the limit it stops recording and sends a screen event. It never suspends and
 * always returns Unit.
 */
package audio.recording;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import hierarchy.ScreenEvent;
import time.Duration2;
import com.calvazo.android.ui.screens.create.audio.recording.AudioRecordScreenState;
import com.calvazo.android.ui.screens.create.audio.recording.AudioRecordScreenViewModel;
import flow.MutableStateFlow;

public final class TimeLimitCheckCoroutine extends SuspendLambda implements Function2 {
    public Object tick;
    public final AudioRecordScreenViewModel viewModel;

    public TimeLimitCheckCoroutine(AudioRecordScreenViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        TimeLimitCheckCoroutine timeLimitCheckCoroutine = new TimeLimitCheckCoroutine(this.viewModel, completion);
        // Each call through invoke makes a fresh instance, and create copies the incoming value
        // into tick, which is how invokeSuspend receives it.
        timeLimitCheckCoroutine.tick = value;
        return timeLimitCheckCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        // The value is cast to CommentsViewModel here, so any other type throws ClassCastException
        // before the block runs.
        return ((TimeLimitCheckCoroutine) create((CommentsViewModel) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value holds a failure, before any state is read.
        ResultKt.throwOnFailure(result);
        CommentsViewModel commentsViewModel = (CommentsViewModel) this.tick;
        // Stop once the recorded time reaches the configured limit.
        if (Duration2.compare(commentsViewModel.elapsed, ((Duration2) ((AudioRecordScreenState) ((MutableStateFlow) this.viewModel.state.flow).getValue()).getTimeLimits().getValue()).rawValue) >= 0) {
            this.viewModel.stopRecording();
            this.viewModel.sendEffect(new ScreenEvent(4));
        }
        return Unit.INSTANCE;
    }
}
