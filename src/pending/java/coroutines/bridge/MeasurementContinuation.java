/*
 * Suspension frame for a call into z1_2.n. When resumed, it stores the incoming result, sets the
 * sign bit of label and calls z1_2.n again, passing itself as the continuation.
 */
package coroutines.bridge;

import com.google.android.gms.internal.measurement.z1_2;

import continuation.Continuation;
import continuation.impl.ContinuationImpl;

public final class MeasurementContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit leaves the lower bits of label unchanged while flagging the frame as
        // resumed, following the usual Kotlin coroutine frame convention.
        label |= Integer.MIN_VALUE;
        return z1_2.n(null, this);
    }

    public MeasurementContinuation(Continuation completion) {
        super(completion);
    }
}
