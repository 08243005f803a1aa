/*
 * Connects an HTTP call to a suspended coroutine. The call's callback methods resume the stored
 * continuation: onResponse resumes it with the response, and onFailure resumes it with a failure
 * result built from the IOException. invoke, taking a cancellation cause as a Function1, goes the
 * other way and cancels the stored RealCall. The same instance can therefore serve as both the
 * call's callback and the continuation's cancellation handler.
 */
package coroutines.bridge;

import coroutines.core.ResumableContinuation;

import functions.Function1;

import java.io.IOException;

import lang.Unit;

import net.jalvovia.Call;
import net.jalvovia.Callback2;
import net.jalvovia.Response;
import net.jalvovia.internal.RealCall;

import results.ResultKt;

public final class CancellableCallback implements Callback2, Function1 {
    public final int kind;
    public final RealCall job;
    public final ResumableContinuation continuation;

    public CancellableCallback(RealCall job, ResumableContinuation continuation, int kind) {
        this.kind = kind;
        this.job = job;
        this.continuation = continuation;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (kind) {
            case 0:
                continuation.resumeWith(response);
                return;
            default:
                continuation.resumeWith(response);
                return;
        }
    }

    @Override
    public final Object invoke(Object cause) {
        switch (kind) {
            case 0:
                {
                    // Any exception from cancel is swallowed, so the handler always completes and
                    // returns Unit.
                    try {
                        job.cancel();
                    } catch (Throwable ignored) {}
                    return Unit.INSTANCE;
                }
            default:
                {
                    try {
                        job.cancel();
                    } catch (Throwable ignored) {}
                    return Unit.INSTANCE;
                }
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        switch (kind) {
            case 0:
                // A failure on a call already marked canceled does not resume the continuation;
                // only failures of calls that are still live report the IOException as a failure
                // result.
                if (!((RealCall) call).canceled) {
                    continuation.resumeWith(ResultKt.createFailure(e));
                }
                return;
            default:
                if (!((RealCall) call).canceled) {
                    continuation.resumeWith(ResultKt.createFailure(e));
                }
                return;
        }
    }
}
