/*
 * Composable callback that keeps up to five object arguments and two integers in generic slots.
 * When invoked with a Composer, it casts them back and calls one of five functions picked by
 * switchingField. Three typed constructors fix the selector at 0, 2 or 4 and fill the slots that
 * the matching case reads. The general constructor accepts any selector and is the only way to
 * reach cases 1 and 3; values other than 0 to 3 all go to the FlowRow case.
 */
package app.player2;

import base.Unit;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import app.task2.AccountViewModel;

import app.ui.PagerController;

import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import composition.Composer;
import composition.ComposerUtils;

import app.ui2.InputStyle;

import app.common.AppHelpers;

import animation.AnimatedScope;
import animation.ContentPadding;

import ui.Modifier;

import graphics.Color2;

import layout.FlowLayout;
import layout.HorizontalArrangement;
import layout.Overflow;
import layout.VerticalArrangement;

import composables.ComposableLambda;

import com.calvazo.android.ui.screens.create.audio.CreateAudioComposables;
import com.calvazo.android.ui.screens.create.audio.CreateAudioState;

public final class ScreenLambda implements Function2 {

    // Selects which composable this lambda invokes
    public final int switchingField;

    /**
     * What each slot means depends on the selector, and each case reads a slot with the type it
     * expects. A value of another type throws ClassCastException in invoke.
     */
    public final Object arg1, arg2, arg3, arg4, arg5;

    /**
     * Depending on the case, one of these carries the changed flags and the other carries a plain
     * argument or a defaults word.
     */
    public final int intArg1, intArg2;

    public ScreenLambda(VideoCoverViewModel p1, int p2, PagerController p3, String p4, String p5, Color2 p6, int p7) {
        switchingField = 0;
        arg1 = p1;
        intArg1 = p2;
        arg2 = p3;
        arg3 = p4;
        arg4 = p5;
        arg5 = p6;
        intArg2 = p7;
    }

    public ScreenLambda(Object first, Object second, Object third, Object fourth, Object fifth, int firstInt, int secondInt, int selector) {
        this.switchingField = selector;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
        this.arg4 = fourth;
        this.arg5 = fifth;
        this.intArg1 = firstInt;
        this.intArg2 = secondInt;
    }

    /**
     * p2 is stored in arg3 and p3 in arg2, which matches case 2 reading arg3 as the route String
     * and arg2 as the Modifier. These assignments must stay in step with that case.
     */
    public ScreenLambda(NavHostController p1, String p2, Modifier p3, String p4, Function1 p5, int p6, int p7) {
        switchingField = 2;
        arg1 = p1;
        arg3 = p2;
        arg2 = p3;
        arg4 = p4;
        arg5 = p5;
        intArg1 = p6;
        intArg2 = p7;
    }

    /**
     * Selector 4 has no case of its own, so invoke handles it in the default branch.
     */
    public ScreenLambda(Modifier p1, HorizontalArrangement p2, VerticalArrangement p3, int p4, Overflow p5, ComposableLambda p6, int p7) {
        switchingField = 4;
        arg1 = p1;
        arg2 = p2;
        arg3 = p3;
        intArg1 = p4;
        arg4 = p5;
        arg5 = p6;
        intArg2 = p7;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (switchingField) {
            case 0 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Here intArg2 holds the flags and is OR-ed with 1 before conversion, while
                // intArg1 passes straight through as the second argument.
                int flags = ComposerUtils.updateChangedFlags(intArg2 | 0x01);
                AccountViewModel.VideoCoverPage((VideoCoverViewModel) arg1, intArg1, (PagerController) arg2, (String) arg3, (String) arg4, (Color2) arg5, composer, flags);
                return Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Cases 1 and 3 take their flags from intArg1 and pass intArg2 unchanged as a
                // trailing defaults word after the converted flags.
                int flags = ComposerUtils.updateChangedFlags(intArg1 | 0x01);
                AnimatedScope scope = (AnimatedScope) arg5;
                int defaults = intArg2;
                CreateAudioComposables.FailedAudioContent((CreateAudioState.Failed) arg1, (Function0) arg2, (Modifier) arg3, (ContentPadding) arg4, scope, composer, flags, defaults);
                return Unit.INSTANCE;
            }
            case 2 -> {
                Composer composer = (Composer) composerObj;
                // Only case 2 uses the Integer given to invoke. It is unboxed directly, so null
                // throws NullPointerException. Its flags are not converted, and the result of
                // NavHostKt.m is returned instead of Unit.
                int changed = (Integer) changedObj;
                int firstInt = intArg1;
                int secondInt = intArg2;
                return NavHostKt.m((NavHostController) arg1, (String) arg3, (Modifier) arg2, (String) arg4, (Function1) arg5, firstInt, secondInt, composer, changed);
            }
            case 3 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int flags = ComposerUtils.updateChangedFlags((int) intArg1 | 0x01);
                Function1 function1 = (Function1) arg5;
                int defaults = intArg2;
                AppHelpers.TextInputField((Modifier) arg1, (InputStyle) arg2, (String) arg3, (String) arg4, function1, composer, flags, defaults);
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int flags = ComposerUtils.updateChangedFlags(intArg2 | 0x01);
                ComposableLambda composableLambda = (ComposableLambda) arg5;
                FlowLayout.FlowRow((Modifier) arg1, (HorizontalArrangement) arg2, (VerticalArrangement) arg3, intArg1, (Overflow) arg4, composableLambda, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
