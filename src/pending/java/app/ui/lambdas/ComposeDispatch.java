/*
 * Wraps one composable call as a two-argument function object so it can be stored and invoked
 * later with a composer and a changed-flags Integer. The integer $classId fixed at construction
 * picks which call invoke makes, and arg0, arg1 and arg2 carry that call's captured arguments.
 * Each constructor sets all four final fields once, so an instance always repeats the same call.
 * Most branches return Fe.H_2.a, while ids 8 and 9 return whatever their callee returns.
 */
package app.ui.lambdas;

import G0.h0_2;

import R0.f0_2;

import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import com.calvazo.android.common_ui.components.timebox.TimeboxState;
import com.calvazo.android.ui.screens.create.audio.CreateAudioComposables;
import com.calvazo.android.ui.screens.create.audio.precondition.BrateTroScreenKt;
import com.calvazo.android.ui.screens.splash.SplashScreenKt;
import com.calvazo.android.ui.screens.splash.SplashScreenReducer;

import app.ui.common.UiComponents;

import extendtask.ExtendTaskState;

import java.util.Collection;
import java.util.List;

import likes.LikeButtonState;

import messages.ActionMessageKt;

import p0.C0_2;

import pf.l0_2;

import app.task2.ProfileNameFormatter;

import app.audio.edit.AudioRecordContent;

import recording.RecordingState;

import text.ContentTextKt;

import app.common.AppHelpers;

public final class ComposeDispatch implements Ue.n_2 {
    public final int $classId;
    /**
     * arg0 is either a leading int argument (ids 0, 1, 5, 8, 9 and the default) or flag bits OR'd
     * with 1 before being passed on. arg1 and arg2 are cast in invoke to the types the chosen
     * branch needs, so a mismatch fails there with a ClassCastException.
     */
    public final int arg0;
    public final Object arg1;
    public final Object arg2;

    /**
     * Builds id 5 only, the ActionMessage branch, with the number in arg0, the string in arg1 and
     * the callback in arg2.
     */
    public ComposeDispatch(int i, String str, Ue.a_2 function0, int i2) {
        this.$classId = 5;
        this.arg0 = i;
        this.arg1 = str;
        this.arg2 = function0;
    }

    /**
     * The last int becomes $classId and the third becomes arg0. For example, new
     * ComposeDispatch(state, onClick, 0, 4) later calls likeButton with flags built from 0 | 1.
     */
    public ComposeDispatch(Object obj, Object obj2, int i, int i2) {
        this.$classId = i2;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg0 = i;
    }

    /**
     * Puts a B0.S_2 owner in arg1, and the last int becomes $classId. This fits ids 0, 1 and the
     * default, whose arg1 casts (t_2, C0.A_2, z0.f_2) are the same types RestartableContent casts
     * its B0.S_2 owner to.
     */
    public ComposeDispatch(B0.S_2 state, int i, Object obj, int i2, int i3) {
        this.$classId = i3;
        this.arg1 = state;
        this.arg0 = i;
        this.arg2 = obj;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        c1.o_2 composer = (c1.o_2) p1;
        Integer changed = (Integer) p2;
        switch (this.$classId) {
            case 0:
                ((t_2) this.arg1).a(this.arg0, this.arg2, composer, c1.b_2.F(1));
                return Fe.H_2.a;
            case 1:
                ((C0.A_2) this.arg1).a(this.arg0, this.arg2, composer, c1.b_2.F(1));
                return Fe.H_2.a;
            case 2:
                G0.h_2.a((Y1.g_2) this.arg1, (List) this.arg2, composer, c1.b_2.F(this.arg0 | 1));
                return Fe.H_2.a;
            case 3:
                h0_2.f((f0_2) this.arg1, (k1.d_2) this.arg2, composer, c1.b_2.F(this.arg0 | 1));
                return Fe.H_2.a;
            case 4:
                UiComponents.likeButton((LikeButtonState) this.arg1, (Ue.a_2) this.arg2, composer, c1.b_2.F(this.arg0 | 1));
                return Fe.H_2.a;
            case 5:
                ActionMessageKt.ActionMessage(this.arg0, (String) this.arg1, (Ue.a_2) this.arg2, composer, c1.b_2.F(1));
                return Fe.H_2.a;
            case 6:
                CreateAudioComposables.ExtendTaskTimebox((TimeboxState) this.arg1, (ExtendTaskState) this.arg2, composer,
                        c1.b_2.F(this.arg0 | 1));
                return Fe.H_2.a;
            case 7:
                CreateAudioComposables.EffectsHandler((pf.j_2) this.arg1, (Ue.k) this.arg2, composer, c1.b_2.F(this.arg0 | 1));
                return Fe.H_2.a;
            case 8:
                // Ids 8 and 9 return the callee's result directly and hand over the received
                // Integer, with arg0 as a separate int argument.
                return DialogHostKt.e((List) this.arg1, (Collection) this.arg2, this.arg0, composer, changed);
            case 9:
                return NavBackStackEntryProviderKt.b((l1.b_2) this.arg1, (Ue.n_2) this.arg2, this.arg0, composer, changed);
            case 10:
                c1.b_2.a((androidx.appcompat.widget.w_2) this.arg1, (Ue.n_2) this.arg2, composer, c1.b_2.F(this.arg0 | 1));
                return Fe.H_2.a;
            case 11:
                c1.b_2.b((androidx.appcompat.widget.w_2[]) this.arg1, (Ue.n_2) this.arg2, composer, c1.b_2.F(this.arg0 | 1));
                return Fe.H_2.a;
            case 12:
                BrateTroScreenKt.HandleEffects((l0_2) this.arg1, (Ue.a_2) this.arg2, composer, c1.b_2.F(this.arg0 | 1));
                return Fe.H_2.a;
            case 13:
                AudioRecordContent.RecordingTimer((RecordingState) this.arg1, (o1.u_2) this.arg2, composer, c1.b_2.F(this.arg0 | 1));
                return Fe.H_2.a;
            case 14:
                AppHelpers.CountBadge((Integer) this.arg1, (Ue.a_2) this.arg2, composer, c1.b_2.F(this.arg0 | 1));
                return Fe.H_2.a;
            case 15:
                ((k1.d_2) this.arg1).b(this.arg2, composer, c1.b_2.F(this.arg0) | 1);
                return Fe.H_2.a;
            case 16:
                // The flags come first and arg2 is passed before arg1, following ContentText's
                // parameter order rather than the field order.
                ContentTextKt.ContentText(c1.b_2.F(this.arg0 | 1), composer, (String) this.arg2, (o1.u_2) this.arg1);
                return Fe.H_2.a;
            case 17:
                SplashScreenKt.SplashScreenContent((SplashScreenReducer) this.arg1, (Ue.k) this.arg2, composer, c1.b_2.F(this.arg0 | 1));
                return Fe.H_2.a;
            case 18:
                ((C0_2) this.arg1).a(this.arg2, composer, c1.b_2.F(this.arg0 | 1));
                return Fe.H_2.a;
            case 19:
                ProfileNameFormatter.ProfileName((o1.u_2) this.arg1, (Ue.k) this.arg2, composer, c1.b_2.F(this.arg0 | 1));
                return Fe.H_2.a;
            // Handles any id outside 0 to 19, including negatives, by treating arg1 as a z0.f_2. A
            // wrong id therefore shows up as a ClassCastException on this cast.
            default:
                ((z0.f_2) this.arg1).a(this.arg0, this.arg2, composer, c1.b_2.F(1));
                return Fe.H_2.a;
        }
    }
}
