/*
 * Coroutine body that turns a captured message into a ProfileScreenEffect.ShowSnackbar and sends
 * it through the profile view model. It never suspends and builds a new effect on every run.
 */
package com.calvazo.android.ui.screens.home.profile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import s8.a_2;

public final class ShowSnackbarJob extends SuspendLambda implements Function2 {

    public final ProfileViewModel effects;
    /**
     * Set once in the constructor and copied by create into every new copy, so each run shows the
     * same text; it is passed to the effect without change.
     */
    public final String message;

    public ShowSnackbarJob(ProfileViewModel profileViewModel, String string, Continuation continuation) {
        super(2, continuation);
        this.effects = profileViewModel;
        this.message = string;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowSnackbarJob(effects, message, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object obj) {
        return ((ShowSnackbarJob) create((CoroutineScope) p0, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a_2.x(obj);
        ProfileScreenEffect.ShowSnackbar effect = new ProfileScreenEffect.ShowSnackbar(message);
        this.effects.sendEffect(effect);
        return Unit.INSTANCE;
    }
}
