/*
 * A suspend lambda, launched in a CoroutineScope, that checks a boolean state and the two lists in
 * a LazyListHolder's pair once per run. If the flag is true and either list holds at least one
 * item, it clears the flag and calls onEmpty. Because the flag is cleared, later runs do nothing
 * until something sets it true again.
 */
package app.shortcuts;

import app.ui.lambdas.ListPair;

import composition.MutableState;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import lazylist.LazyListHolder;

import scope.CoroutineScope;

import shared.Shared;

public final class ProfileStateCollector extends SuspendLambda implements Function2 {
    public final MutableState stateHolder;

    public final LazyListHolder dataHolder;

    public final Function0 onEmpty;

    public ProfileStateCollector(MutableState stateHolder, LazyListHolder dataState, Function0 onEmpty, Continuation continuation) {
        super(2, continuation);
        this.stateHolder = stateHolder;
        this.dataHolder = dataState;
        this.onEmpty = onEmpty;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept; every copy shares the same state, holder and callback.
        return new ProfileStateCollector(this.stateHolder, this.dataHolder, this.onEmpty, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProfileStateCollector profileStateCollector = (ProfileStateCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its result is dropped and Unit is returned.
        profileStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Shared.throwOnFailure(obj);
        MutableState mutableState = this.stateHolder;
        // When the flag is false, the lists are not looked at and the run ends without any effect.
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            ListPair listPair = this.dataHolder.pair;
            // The callback fires when the lists are not both empty. For example, counts 0 and 3
            // pass the check, while counts 0 and 0 leave the flag true and skip onEmpty.
            if (listPair.first.count() > 0 || listPair.second.count() > 0) {
                // The flag is cleared before onEmpty runs, so a launch made from inside the
                // callback sees false and does not call it a second time.
                mutableState.setValue(Boolean.FALSE);
                this.onEmpty.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
