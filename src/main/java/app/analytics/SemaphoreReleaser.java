/*
 * Coroutine body that gives one permit back to a captured java.util.concurrent.Semaphore. invoke
 * builds a fresh instance bound to the given continuation through create and runs invokeSuspend at
 * once, which returns Unit without suspending.
 */
package app.analytics;

import java.util.concurrent.Semaphore;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

public final class SemaphoreReleaser extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Semaphore $agreedSemaphore;

    public SemaphoreReleaser(Semaphore semaphore, Continuation continuation) {
        super(2, continuation);
        this.$agreedSemaphore = semaphore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SemaphoreReleaser(this.$agreedSemaphore, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a FlowCollector for the cast; it is only passed to create,
        // which does not keep it.
        return ((SemaphoreReleaser) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Each run adds exactly one permit, whether or not one was acquired before.
        this.$agreedSemaphore.release();
        return Unit.INSTANCE;
    }
}
