package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sharedflows.ActionFlow;
import sharedflows.ChannelFlowHolder;

/**
 * Emits dialog specs into a shared flow and exposes that flow read-only.
 */
public final class FlowEmitter implements TopLevelErrorManager {

    /**
     * The flow emitters write to; only the wrapped read-only view below is meant for collectors.
     */
    public final ChannelFlowHolder stateFlow = pf.r0_2.b(7, null);
    public final ActionFlow flowView = new ActionFlow(this.stateFlow);


    @Override
    public final Object collect(DialogSpec dialogSpec, Continuation continuation) {
        // Emit may suspend when the buffer is full; the suspension marker must be passed back
        // unchanged so the caller suspends too.
        Object obj = this.stateFlow.emit(dialogSpec, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

}
