/*
 * Coroutine body that forwards each user-hooks state it receives to the profile view model as an
 * internal UserHooksLoaded event.
 */
package com.calvazo.android.ui.screens.home.profile;

import com.calvazo.android.ui.screens.home.profile.user_hooks.UserHooksState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import s8.a_2;

public final class UserHooksLoadedJob extends SuspendLambda implements Function2 {

    /**
     * Filled by create with the value given to invoke, so each received state lives in its own
     * copy and is not shared between runs.
     */
    public /* synthetic */ Object hooksState;
    public final ProfileViewModel events;

    public UserHooksLoadedJob(ProfileViewModel profileViewModel, Continuation continuation) {
        super(2, continuation);
        this.events = profileViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UserHooksLoadedJob userHooksLoadedJob = new UserHooksLoadedJob(events, continuation);
        userHooksLoadedJob.hooksState = obj;
        return userHooksLoadedJob;
    }

    @Override
    public final Object invoke(Object p0, Object obj) {
        // p0 is cast to UserHooksState before create, so a value of another type throws
        // ClassCastException here.
        return ((UserHooksLoadedJob) create((UserHooksState) p0, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a_2.x(obj);
        // The stored value is cast back and wrapped unchanged; this body never suspends.
        ProfileScreenEvent.Internal.UserHooksLoaded event = new ProfileScreenEvent.Internal.UserHooksLoaded((UserHooksState) this.hooksState);
        this.events.dispatch(event);
        return Unit.INSTANCE;
    }
}
