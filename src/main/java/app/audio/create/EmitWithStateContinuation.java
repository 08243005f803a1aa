/*
 * Keeps the suspended position of AudioLimitsMapper.emit, with room for a flow collector, an
 * upload status and a finished-upload UI state. On resumption it stores the incoming value and
 * re-enters emit with this continuation and a null value.
 */
package app.audio.create;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

import ui.model.UploadFinished;

public final class EmitWithStateContinuation extends ContinuationImpl {

    public final AudioLimitsMapper mapper;

    /**
     * These three fields are not set here. They hold values that emit may store to keep them
     * across its suspension.
     */
    public FlowCollector errorFlow;
    public UserAudioUploadStatus audioState;
    public UploadFinished uiState;
    public Object result;
    public int label;

    public EmitWithStateContinuation(AudioLimitsMapper mapper, Continuation continuation) {
        super(continuation);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended emit.
        this.label |= Integer.MIN_VALUE;
        return mapper.emit(null, this);
    }
}
