/*
 * Saves the work of GetPreconditionStatusUseCase.execute across suspensions. The fields hold an
 * iterator, two LinkedHashMaps and the current key and value, so these survive a suspension inside
 * execute. invokeSuspend stores the resumed value, marks the label and calls execute again with
 * itself.
 */
package bratetro;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import usecases.GetPreconditionStatusUseCase;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Suspension state of GetPreconditionStatusUseCase.execute.
 */
public final class SuspendingMapContinuation extends ContinuationImpl {
    public GetPreconditionStatusUseCase source;
    public LinkedHashMap result;
    public Iterator iterator;
    public LinkedHashMap accumulator;
    public Object key;
    public Object value;
    public int label;
    public final GetPreconditionStatusUseCase owner;

    public SuspendingMapContinuation(GetPreconditionStatusUseCase uCGetPreconditionStatusUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = uCGetPreconditionStatusUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // OR-ing in the sign bit keeps the step number, e.g. 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        // Only this continuation is passed; the regular argument is null.
        return this.owner.execute(null, this);
    }
}
