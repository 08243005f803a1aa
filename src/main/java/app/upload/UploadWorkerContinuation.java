/*
 * Resume frame for UploadFileAsClipWorker.performUpload; each resume stores the value and
 * re-enters performUpload with this frame.
 */
package app.upload;

import com.calvazo.android.common_data.upload.UploadFileAsClipWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UploadFileAsClipWorker worker;

    public UploadWorkerContinuation(UploadFileAsClipWorker uploadFileAsClipWorker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = uploadFileAsClipWorker;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit follows the Kotlin coroutine convention that marks a resumed frame,
        // so the callee can tell it apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.worker.performUpload(this);
    }
}
