/*
 * Draws the enabled user-hooks section of the profile screen from the captured screen state. The
 * hooks value is cast to UserHooksState.Enabled, so this content may only run while hooks are
 * enabled, and any other value throws ClassCastException. The handler given to EnabledContent is a
 * SwitchLambda2 over the callback and state. It is kept via P and m0 and rebuilt only when g or i
 * reports a change, or when P returns c1.n_2.a.
 */
package com.calvazo.android.ui.screens.home.profile;

import c1.o_2;
import c1.t_2;

import com.calvazo.android.ui.screens.home.profile.user_hooks.UserHooksComposablesKt;
import com.calvazo.android.ui.screens.home.profile.user_hooks.UserHooksState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.lambdas.SwitchLambda2;

public final class ProfileUserHooksContent implements Function2 {

    public final ProfileScreenState state;
    public final Function1 onEvent;

    public ProfileUserHooksContent(ProfileScreenState state, Function1 function1) {
        this.state = state;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        o_2 composer2 = (o_2) p0;
        // Example: p1 of 2 or 6 gives (p1 & 3) == 2, so the body runs only if E() is false, and
        // otherwise V() is called; p1 of 0 always runs the body.
        if ((((Number) p1).intValue() & 3) != 2 || !((t_2) composer2).E()) {
            ProfileScreenState profileScreenState = state;
            UserHooksState.Enabled enabled = (UserHooksState.Enabled) profileScreenState.getUserHooksState();
            t_2 composerImpl = (t_2) composer2;
            composerImpl.b0(47733979);
            Function1 function12 = onEvent;
            boolean zG = composerImpl.g(function12) | composerImpl.i(profileScreenState);
            Object objP = composerImpl.P();
            if (zG || objP == c1.n_2.a) {
                objP = new SwitchLambda2(23, function12, profileScreenState);
                composerImpl.m0(objP);
            }
            Function2 function22 = (Function2) objP;
            composerImpl.q(false);
            UserHooksComposablesKt.EnabledContent(enabled, function22, null,
                    androidx.compose.foundation.layout.a_2.a(16, 0.0f, 2), composerImpl, 3072);
        } else {
            ((t_2) composer2).V();
        }
        return Unit.INSTANCE;
    }
}
