/*
 * Keeps the progress of a suspended fetchConfiguration call: savedRepository, result and label
 * hold its state, and invokeSuspend runs fetchConfiguration again with this same frame.
 */
package app.session.config;

/// Suspension frame for SessionConfigRepository.fetchConfiguration.
public final class SessionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SessionConfigRepository savedRepository;
    public Object result;
    public int label;
    public final SessionConfigRepository owner;

    public SessionContinuation(SessionConfigRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower bits as the resume state, so a label of 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
       return this.owner.fetchConfiguration(this);
    }
}
