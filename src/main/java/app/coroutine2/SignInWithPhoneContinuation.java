/*
 * Holds the suspended state of the repository's signInWithPhone call, meaning the resume result,
 * the label and a saved repository reference, and hands control back to that method each time the
 * coroutine resumes.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignInWithPhoneContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ClerkPhoneAuthRepository owner;
    public ClerkPhoneAuthRepository pendingState;

    public SignInWithPhoneContinuation(ClerkPhoneAuthRepository clerkPhoneAuthRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = clerkPhoneAuthRepository;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        this.result = resultValue;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters signInWithPhone with null arguments and this continuation, and returns its
        // result, which is the suspended marker if it suspends again.
        return this.owner.signInWithPhone(null, null, this);
    }
}
