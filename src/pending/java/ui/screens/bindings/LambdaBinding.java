/*
 * Runs a restart lambda for ten composables that take several parameters. The arguments are kept
 * in four untyped slots plus an int, and kind decides which composable invoke calls and how each
 * slot is cast back. The general constructor fills the slots in order. The three specialised
 * constructors each fix a kind and place their arguments in the slots that kind's case reads,
 * which is not always the order in which they are passed in. Kinds 0 through 8 have their own
 * cases. Kind 9, and any other value, takes the default branch, which calls OpenUrlEffect.
 */
package ui.screens.bindings;

import android.content.Context;

import app.ui.compose.ComposeUtilsKt;

import com.google.android.gms.internal.measurement.d2_2;
import com.calvazo.android.ui.screens.create.audio.precondition.BrateTroComposables;
import com.calvazo.android.ui.screens.create.audio.precondition.BrateTroState;
import com.calvazo.android.ui.screens.hooks.create.camera.HooksCreateCameraState;
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedComposables;
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedState;
import com.calvazo.android.ui.screens.share_asset.ElviRixEditorScreenState;
import com.calvazo.android.ui.screens.share_asset.ElviRixScreens;

import compose.runtime.Composer;
import compose.runtime.ComposerUtils;
import compose.runtime.lambda.ComposableLambda;
import compose.ui.Modifier;

import flows.ActionFlow;
import flows.Flow;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import graphics.Color2;

import lang.Unit;

import layout.ButtonScope;

import material.DialogActionState;

import model.ItemData;

import profile.ProfileMenu;

import scroll.ScrollController;

import ui.dialogs.DialogComposables;
import ui.widgets.WidgetComposables;
import ui.widgets.WidgetConfig;
import ui.widgets.WidgetStyle;

public final class LambdaBinding implements Function2 {
    // Selects which composable invoke() restarts
    public final int kind;
    /**
     * The meaning and type of first through fourth depend on kind; a slot holding the wrong type
     * for its kind throws ClassCastException when invoke casts it.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Usually holds the caller's changed bits, but for kind 2 it holds the int value passed to
     * InfoItem.
     */
    public final int flags;

    public LambdaBinding(int flags, int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * Sets kind 9, which has no case of its own and so reaches default. The url goes in third and
     * onResult in second because that branch passes them to OpenUrlEffect from those slots.
     */
    public LambdaBinding(Context context, String url, Function0 onDone, Function1 onResult, int changed) {
        this.kind = 9;
        this.first = context;
        this.third = url;
        this.fourth = onDone;
        this.second = onResult;
        this.flags = changed;
    }

    /**
     * Sets kind 6. The flow goes in third and onEvent in second, matching the slots case 6 reads
     * when it calls ElviRixEditorScreen.
     */
    public LambdaBinding(ElviRixEditorScreenState state, Flow flow, Function1 onEvent, Function0 onBack, int changed) {
        this.kind = 6;
        this.first = state;
        this.third = flow;
        this.second = onEvent;
        this.fourth = onBack;
        this.flags = changed;
    }

    /**
     * Sets kind 2 and places the int value in flags, so case 2 cannot build its changed bits from
     * flags.
     */
    public LambdaBinding(String title, String subtitle, int value, Color2 color, Function0 onClick, int unused) {
        this.kind = 2;
        this.first = title;
        this.second = subtitle;
        this.flags = value;
        this.third = color;
        this.fourth = onClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Only p0, the Composer, is used by the calls below.
        Composer composer = (Composer) p0;
        switch (kind) {
            case 0:
                {
                    // The general pattern: OR 1 into the stored flags, then pass the result
                    // through updateChangedFlags. For example, stored flags of 4 become
                    // updateChangedFlags(5).
                    int changed = ComposerUtils.updateChangedFlags(flags | 1);
                    d2_2.f((HooksCreateCameraState) first, (Function1) second, (ActionFlow) third, (Modifier) fourth,
                            composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int changed = ComposerUtils.updateChangedFlags(flags | 1);
                    HooksFeedComposables.HooksFeedContent((HooksFeedState) first, (ScrollController) second,
                            (DialogActionState) third, (Modifier) fourth, composer, changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // flags holds InfoItem's int argument here, so the changed value comes from
                    // the constant 1 instead.
                    int changed = ComposerUtils.updateChangedFlags(1);
                    ComposeUtilsKt.InfoItem((String) first, (String) second, flags, (Color2) third, (Function0) fourth,
                            composer, changed);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int changed = ComposerUtils.updateChangedFlags(flags | 1);
                    BrateTroComposables.BrateTroScreen((BrateTroState) first,
                            (Function1) second, (ActionFlow) third, (Modifier) fourth, composer, changed);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    int changed = ComposerUtils.updateChangedFlags(flags | 1);
                    WidgetComposables.WidgetButton((ButtonScope) first, (ItemData) second, (WidgetConfig) third,
                            (WidgetStyle) fourth, composer, changed);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Here 1 is ORed in after updateChangedFlags rather than before, so the low
                    // bit of the result is set whatever updateChangedFlags returns.
                    int changed = ComposerUtils.updateChangedFlags(flags) | 1;
                    ((ComposableLambda) first).invoke(second, third, fourth, composer, changed);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    int changed = ComposerUtils.updateChangedFlags(flags | 1);
                    // The arguments are passed in slot order first, third, second, fourth,
                    // matching where the kind 6 constructor stored them.
                    ElviRixScreens.ElviRixEditorScreen((ElviRixEditorScreenState) first, (Flow) third,
                            (Function1) second, (Function0) fourth, composer, changed);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    int changed = ComposerUtils.updateChangedFlags(flags | 1);
                    DialogComposables.ConfirmationDialog((Function0) first, (Function0) second, (Function0) third,
                            (Function0) fourth, composer, changed);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    int changed = ComposerUtils.updateChangedFlags(flags | 1);
                    ProfileMenu.MenuRow((String) first, (Function1) second, (Function0) third, (Modifier) fourth,
                            composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = ComposerUtils.updateChangedFlags(flags | 1);
                    // The slots are read in the order first, third, fourth, second to match the
                    // kind 9 constructor's layout.
                    ComposeUtilsKt.OpenUrlEffect((Context) first, (String) third, (Function0) fourth,
                            (Function1) second, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
