/*
 * Bridges suspending error reports to observers: collect emits each DialogSpec into a
 * MutableSharedFlow, and getErrors exposes the same stream as a read-only SharedFlow. Both members
 * share one flow, so every spec passed to collect reaches whoever is currently subscribed to
 * getErrors.
 */
package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Emits dialog specs into a shared flow and exposes that flow read-only.
 */
public final class FlowEmitter implements TopLevelErrorManager {

    /**
     * With no replay and no extra buffer, emit waits until all current subscribers take the value,
     * and a spec emitted while nobody subscribes is dropped.
     */
    public final MutableSharedFlow<DialogSpec> stateFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final SharedFlow<DialogSpec> flowView = FlowKt.asSharedFlow(this.stateFlow);

    @Override
    public final SharedFlow<DialogSpec> getErrors() {
        return this.flowView;
    }


    @Override
    public final Object collect(DialogSpec dialogSpec, Continuation continuation) {
        Object obj = this.stateFlow.emit(dialogSpec, continuation);
        // Passing the suspension marker back lets the caller suspend until emit finishes;
        // otherwise the emit completed at once and Unit is the result.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

}
