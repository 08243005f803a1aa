/*
 * Stores the arguments of one of two composable calls in shared generic fields and replays the
 * call as a function of composer and flags. Kind 0, set by the first constructor, renders
 * CreateAudioComposables.CompletedContent and returns Unit. Kind 1, set by the second constructor,
 * forwards to NavHostKt.n and returns whatever it returns. Both kinds reuse the same fields for
 * different types, so each field is valid only under the kind whose constructor filled it.
 */
package app.audio.create;

import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.calvazo.android.ui.screens.create.audio.CreateAudioComposables;
import com.calvazo.android.ui.screens.create.audio.CreateAudioState;

import app.theme2.ThemeColors;

import o0.l0_2;

public final class NavHostRenderer implements Function2 {

    public final Modifier modifier;
    public final Object target;
    public final Object handlers4;
    /**
     * Kind 0 stores its first Function0 callback here, and kind 1 stores the destination string.
     */
    public final Object route;
    public final Function handlers;
    /**
     * Kind 0 keeps its second Function0 here, and kind 1 keeps the Alignment.
     */
    public final Object extra;
    public final Object handlers1;
    public final Object handlers2;
    /**
     * Kind 0 keeps its third Function0 here, and kind 1 keeps the start destination string.
     */
    public final Object onStart;
    public final Function1 onNavigate;
    public final Object handlers3;
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int kind;

    /**
     * Kind 0 mapping: four Function0 arguments go to route, extra, onStart and handlers, the
     * ThemeColors goes to handlers1, and the l0_2, o0.j_2 and B6.a_2 values fill handlers2 to
     * handlers4.
     */
    public NavHostRenderer(CreateAudioState.Completed completed, Function0 function0, Function0 function01,
                               Function0 function02, Function0 function03, ThemeColors function04,
                               Modifier modifier, l0_2 state, o0.j_2 function2, B6.a_2 function3,
                               Function1 function1, int changed, int changed1, int changed2) {
        this.kind = 0;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.target = completed;
        this.route = function0;
        this.extra = function01;
        this.onStart = function02;
        this.handlers = function03;
        this.modifier = modifier;
        this.handlers1 = function04;
        this.handlers2 = state;
        this.handlers3 = function2;
        this.handlers4 = function3;
        this.onNavigate = function1;
    }

    /**
     * Kind 1 mapping: builder goes to extra and the start destination to onStart. The enter, exit,
     * pop-enter, pop-exit and size transforms fill handlers through handlers4 in that order.
     */
    public NavHostRenderer(NavHostController navController, String destination, Modifier modifier, Alignment builder,
                                   String startDestination, Function1 onNavigate,
                                   Function1 enterTransition, Function1 exitTransition,
                                   Function1 popEnterTransition, Function1 popExitTransition,
                                   Function1 sizeTransform, int changed, int changed1, int changed2) {
        this.kind = 1;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.target = navController;
        this.route = destination;
        this.modifier = modifier;
        this.extra = builder;
        this.onStart = startDestination;
        this.onNavigate = onNavigate;
        this.handlers = enterTransition;
        this.handlers1 = exitTransition;
        this.handlers2 = popEnterTransition;
        this.handlers3 = popExitTransition;
        this.handlers4 = sizeTransform;
    }

    public Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 1 -> {
                Composer composer = (Composer) composerArg;
                // Kind 1 unboxes the flags into an int and passes it last, after the composer. The
                // three changed masks are passed before the composer without conversion.
                int intValue = (int) flagsArg;
                return NavHostKt.n((NavHostController) this.target,
                        (String) this.route,
                        this.modifier,
                        (Alignment) this.extra,
                        (String) this.onStart,
                        this.onNavigate,
                        (Function1) this.handlers,
                        (Function1) this.handlers1,
                        (Function1) this.handlers2,
                        (Function1) this.handlers3,
                        (Function1) this.handlers4,
                        this.changed,
                        this.changed1,
                        this.changed2,
                        composer,
                        intValue);
            }
            // Both constructors set kind to either 0 or 1, so in practice only kind 0 reaches this
            // branch.
            default -> {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Kind 0 sets the low bit of changed before conversion, converts changed1 as it
                // is, and passes changed2 untouched. For example, changed 16 reaches F as 17.
                int updatedChanged = c1.b_2.F(this.changed | 1);
                int updatedChanged1 = c1.b_2.F(this.changed1);
                // Fields are cast back in the order the kind 0 constructor stored them, with
                // modifier and onNavigate passed without casts.
                CreateAudioComposables.CompletedContent((CreateAudioState.Completed) this.target,
                        (Function0) this.route,
                        (Function0) this.extra,
                        (Function0) this.onStart,
                        (Function0) this.handlers,
                        (ThemeColors) this.handlers1,
                        this.modifier,
                        (l0_2) this.handlers2,
                        (o0.j_2) this.handlers3,
                        (B6.a_2) this.handlers4,
                        this.onNavigate,
                        composer,
                        updatedChanged,
                        updatedChanged1,
                        this.changed2);
                return Unit.INSTANCE;
            }
        }
    }
}
