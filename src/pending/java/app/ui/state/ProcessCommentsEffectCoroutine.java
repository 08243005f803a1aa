/*
 * A suspend lambda that takes one value. create stores the value in arg on a fresh instance, and
 * invokeSuspend wraps it, as a UserSessionConfiguration, in a UserStateLambda with mode 0 and
 * submits that to the view model's reduce. invoke casts its first argument to
 * UserSessionConfiguration before creating the instance, so a value of another type fails there
 * with ClassCastException.
 */
package app.ui.state;

import app.session.config.UserSessionConfiguration;
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ProcessCommentsEffectCoroutine extends SuspendLambda implements Function2 {
    public final CommentsBottomSheetViewModel viewModel;
    public Object arg;

    public ProcessCommentsEffectCoroutine(final CommentsBottomSheetViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    public final Continuation create(Object value, Continuation completion) {
        ProcessCommentsEffectCoroutine coroutine = new ProcessCommentsEffectCoroutine(viewModel, completion);
        coroutine.arg = value;
        return (Continuation) coroutine;
    }

    public Object invoke(final Object value, Object completion) {
        return ((ProcessCommentsEffectCoroutine) this.create(
                (UserSessionConfiguration) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        s8.a_2.x($result);
        // arg is set only by create, so on an instance made by the constructor alone it is null
        // here.
        UserSessionConfiguration config = (UserSessionConfiguration) this.arg;
        UserStateLambda action = new UserStateLambda(config, 0);
        viewModel.reduce(action);

        return Unit.INSTANCE;
    }
}
