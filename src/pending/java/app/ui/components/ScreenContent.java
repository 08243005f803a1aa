/*
 * Captures the arguments of one of four composable calls: a creator row, a comment-count header,
 * an instrumental toggle row, or an analytics render. invoke replays the chosen call with a
 * Composer. Each constructor sets its own variant, so the overload used picks the branch, and that
 * branch's casts match what was stored. Three generic slots hold different types per variant,
 * while the flag and the change mask mean the same thing in every variant.
 */
package app.ui.components;

import app.dispatch2.ImageButton;

import app.hooks.Creator;

import runtime.Composer;

import runtime.ComposerUtils;

import core.Unit;

import functions.Function0;

import functions.Function1;

import functions.Function2;

import ui.Modifier;

import analytics.AnalyticsEvents;

import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetContentKt;

import com.calvazo.android.ui.screens.create.text.CreateTextComposables;

public final class ScreenContent implements Function2 {

    public final int variant;

    /**
     * Holds the creator in variant 0, the count in 1 and the modifier in 2 and 3.
     */
    public final Object target;

    /**
     * Holds the action in variants 0 and 1, the text in 2 and the float array in 3.
     */
    public final Object payload;

    public final boolean flag;

    /**
     * Holds the one-argument handler in every variant except 1, where it holds the modifier.
     */
    public final Object handler;

    public final int changed;

    public ScreenContent(Creator creator, boolean flag, Function1 handler, Function0 action, int changed) {
        this.variant = 0;
        this.target = creator;
        this.flag = flag;
        this.handler = handler;
        this.payload = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Each branch sets the low bit of the captured flags and normalizes them, and
                    // the incoming mask is never read.
                    int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                    ImageButton.creatorRow((Creator) this.target, this.flag, (Function1) this.handler, (Function0) this.payload, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                    Function0 action = (Function0) this.payload;
                    Modifier modifier = (Modifier) this.handler;
                    // The count stays boxed and is passed as an Integer, so a null count reaches
                    // the header unchanged.
                    CommentsBottomSheetContentKt.showCommentCountHeader(this.flag, (Integer) this.target, action, modifier, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                    boolean flag = this.flag;
                    Function1 handler = (Function1) this.handler;
                    CreateTextComposables.InstrumentalToggleRow((Modifier) this.target, (String) this.payload, flag, handler, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                    float[] values = (float[]) this.payload;
                    Function1 handler = (Function1) this.handler;
                    AnalyticsEvents.render((Modifier) this.target, this.flag, values, handler, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Variant 1 overload, which stores the modifier in handler and the count in target.
     */
    public ScreenContent(boolean flag, Integer count, Function0 action, Modifier modifier, int changed) {
        this.variant = 1;
        this.flag = flag;
        this.target = count;
        this.payload = action;
        this.handler = modifier;
        this.changed = changed;
    }

    /**
     * Variant 3 overload, served by the default branch in invoke.
     */
    public ScreenContent(Modifier modifier, boolean flag, float[] values, Function1 handler, int changed) {
        this.variant = 3;
        this.target = modifier;
        this.flag = flag;
        this.payload = values;
        this.handler = handler;
        this.changed = changed;
    }

    /**
     * Variant 2 overload, where the text goes in payload.
     */
    public ScreenContent(Modifier modifier, String text, boolean flag, Function1 handler, int changed) {
        this.variant = 2;
        this.target = modifier;
        this.payload = text;
        this.flag = flag;
        this.handler = handler;
        this.changed = changed;
    }
}
