/*
 * Coroutine body that, on every run, sends the single shared OnEditProfileClicked effect through
 * the profile view model; it takes no input and never suspends.
 */
package com.calvazo.android.ui.screens.home.profile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import s8.a_2;

public final class EditProfileClickedJob extends SuspendLambda implements Function2 {

    /**
     * The profile view model whose sendEffect receives the effect; create passes it unchanged to
     * each new copy.
     */
    public final ProfileViewModel effects;

    public EditProfileClickedJob(ProfileViewModel profileViewModel, Continuation continuation) {
        super(2, continuation);
        this.effects = profileViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EditProfileClickedJob(effects, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object obj) {
        // p0 must be a CoroutineScope or the cast throws; it is otherwise unused, and the new copy
        // runs at once with Unit as its result argument.
        return ((EditProfileClickedJob) create((CoroutineScope) p0, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a_2.x(obj);
        ProfileScreenEffect.OnEditProfileClicked effect = ProfileScreenEffect.OnEditProfileClicked.INSTANCE;
        this.effects.sendEffect(effect);
        return Unit.INSTANCE;
    }
}
