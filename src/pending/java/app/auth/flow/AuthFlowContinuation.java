package app.auth.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps SessionViewModel.syncUser's locals across suspension points. The L$ fields hold values
 * saved between steps, label records where to resume, and result receives the value the coroutine
 * resumes with.
 */
public final class AuthFlowContinuation extends ContinuationImpl {
    public SessionViewModel L$0;
    public Object L$1;
    public String L$2, L$3, L$4;
    public Object result;
    public int label;
    public final SessionViewModel owner;

    public AuthFlowContinuation(SessionViewModel vm, Continuation continuation) {
        super(continuation);
        this.owner = vm;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // syncUser reads result to continue from the step saved in label.
        this.result = obj;
        // Flags the state machine as resumed before re-entering syncUser
        this.label |= Integer.MIN_VALUE;
        return SessionViewModel.syncUser(this.owner, this);
    }
}
