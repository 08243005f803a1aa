/*
 * Resume frame for UploadFileAsClipWorker.attemptUpload, with slots for the upload's index,
 * attempt count, delay, callback and last result alongside the usual result and label.
 */
package app.upload;

import com.calvazo.android.common_data.upload.UploadFileAsClipWorker;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class UploadClipContinuation extends ContinuationImpl {
    public int index;
    public int attempt;
    public long delayMillis;
    public Function1 callback;
    public Fe.p_2 lastResult;
    public Object result;
    public int label;
    public final UploadFileAsClipWorker worker;

    public UploadClipContinuation(UploadFileAsClipWorker uploadFileAsClipWorker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = uploadFileAsClipWorker;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object obj = UploadFileAsClipWorker.attemptUpload(this.worker, 0, 0L, null, this);
        // COROUTINE_SUSPENDED passes through unchanged so the caller also suspends; any other
        // value is wrapped in a new Fe.p_2 before being returned.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new Fe.p_2(obj);
    }
}
