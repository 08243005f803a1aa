/*
 * Handles each one-off effect of the follower list. A navigate effect passes the user handle to
 * the optional navigation callback. An error effect builds a ShowErrorEffectHandler with the
 * snackbar state and hands it, together with the stored scope, to D_2.z, so this body shows no
 * snackbar itself and never suspends.
 */
package com.calvazo.android.ui.screens.home.profile.followers;

import X0.H2_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import mf.D_2;

import s8.a_2;

public final class FollowListEffectHandler extends SuspendLambda implements Function2 {

    /**
     * Set by create from the value given to invoke, so each effect is handled by its own copy.
     */
    public /* synthetic */ Object effect;
    public final Function1 onNavigateToProfile;
    public final CoroutineScope scope;
    public final H2_2 snackbarState;

    public FollowListEffectHandler(Function1 function1, CoroutineScope coroutineScope, H2_2 snackbarHostState, Continuation continuation) {
        super(2, continuation);
        this.onNavigateToProfile = function1;
        this.scope = coroutineScope;
        this.snackbarState = snackbarHostState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FollowListEffectHandler followListEffectHandler = new FollowListEffectHandler(onNavigateToProfile, scope, snackbarState, continuation);
        followListEffectHandler.effect = obj;
        return followListEffectHandler;
    }

    @Override
    public final Object invoke(Object p0, Object obj) {
        return ((FollowListEffectHandler) create((ProfileFollowListEffect) p0, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a_2.x(obj);
        ProfileFollowListEffect effect = (ProfileFollowListEffect) this.effect;
        if (effect instanceof ProfileFollowListEffect.NavigateToProfile) {
            Function1 function1 = this.onNavigateToProfile;
            // The navigation callback may be null; in that case the navigate effect is silently
            // dropped.
            if (function1 != null) {
                function1.invoke(((ProfileFollowListEffect.NavigateToProfile) effect).getUserHandle());
            }
        } else {
            // Any effect type besides the two handled ones throws NoWhenBranchMatchedException.
            if (!(effect instanceof ProfileFollowListEffect.ShowError)) {
                throw new NoWhenBranchMatchedException();
            }
            // The whole error effect, not just its message, goes to the new handler together with
            // the snackbar state.
            ShowErrorEffectHandler showErrorEffectHandler = new ShowErrorEffectHandler(effect, this.snackbarState, null);
            D_2.z(this.scope, null, null, showErrorEffectHandler, 3);
        }
        return Unit.INSTANCE;
    }
}
