/*
 * A composable callback that three constructors set up for three different content calls, told
 * apart by kind: kind 0 calls AnalyticsEvents.Content, kind 1 calls AppUtils.ListSection, and kind
 * 2 calls h on the d_2 value held in items. Each constructor stores its arguments into the same
 * shared Object fields, so the meaning of items, text, label and the callbacks depends on kind.
 * invoke casts them back to the types the matching constructor took. It receives the Composer and
 * a changed int, and passes a value from b_2.F together with the stored flags.
 */
package app.ui.state;

import X0.i2_2;
import androidx.compose.runtime.Composer;
import app.analytics.AnalyticsEvents;
import app.comments.CommentEntityType;
import app.ui.common2.AppUtils;
import c1.b_2;
import k1.d_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class CommentSheetContentLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0, 1, or any other value for the d_2 path, which only the
     * first constructor sets, as 2.
     */
    public final int kind;
    public final Object items;
    public final Object text;
    public final Object label;
    public final Object hint;
    public final Object onSubmit;
    public final Object onDismiss;
    public final Object sheetState;
    public final Object onAction;
    public final int flags;

    /**
     * Sets kind 2: every slot keeps its Object type and is passed uncast to items.h.
     */
    public CommentSheetContentLambda(
        d_2 items, Object text, Object label, Object hint, Object onSubmit, Object onDismiss,
            Object sheetState, Object onAction, int flags) {
        this.kind = 2;
        this.items = items;
        this.text = text;
        this.label = label;
        this.hint = hint;
        this.onSubmit = onSubmit;
        this.onDismiss = onDismiss;
        this.sheetState = sheetState;
        this.onAction = onAction;
        this.flags = flags;
    }
    /**
     * Sets kind 0: items holds the CommentEntityType, and onSubmit and onDismiss hold Function0
     * callbacks for AnalyticsEvents.Content.
     */
    public CommentSheetContentLambda(
        CommentEntityType items,
        String text,
        String label,
        String hint,
        Function0 onSubmit,
        i2_2 sheetState,
        Ue.k onAction,
        Function0 onDismiss,
        int i,
        int flags) {
        this.kind = 0;
        this.items = items;
        this.text = text;
        this.label = label;
        this.hint = hint;
        this.onSubmit = onSubmit;
        this.sheetState = sheetState;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }
    /**
     * Sets kind 1: items holds a List, and onAction and onDismiss both hold Ue.k values, matching
     * the ListSection argument order used in invoke.
     */
    public CommentSheetContentLambda(
            i2_2 sheetState,
            String text,
            List items,
            String label,
            String hint,
            Ue.k onAction,
            Ue.k onDismiss,
            Function0 onSubmit,int i, int flags) {
        this.kind = 1;
        this.sheetState = sheetState;
        this.text = text;
        this.items = items;
        this.label = label;
        this.hint = hint;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onSubmit = onSubmit;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object composer, Object changedParams) {
        Object startRestartGroup = composer;
        switch (this.kind) {
            case 1 -> {
                Composer $composer = (Composer) startRestartGroup;
                ((Number) changedParams).intValue();

                // ListSection gets b_2.F of the fixed value 1, followed by the stored flags, so
                // the changed argument of each call does not alter what it receives.
                int flags5 = b_2.F(1);

                AppUtils.ListSection(
                        (i2_2) sheetState,
                        (String) text,
                        (List) items,
                        (String) label,
                        (String) hint,
                        (Ue.k) onAction,
                        (Ue.k) onDismiss,
                        (Function0) onSubmit,
                        $composer,
                        flags5,
                        flags);
                return Unit.INSTANCE;

            }
            case 0 -> {
                Composer $composer = (Composer) startRestartGroup;
                ((Number) changedParams).intValue();

                // Same shape as the kind 1 branch, but with the fixed constant 7 passed to b_2.F.
                int flags4 = b_2.F(7);

                AnalyticsEvents.Content(
                        (CommentEntityType) items,
                        (String) text,
                        (String) label,
                        (String) hint,
                        (Function0) onSubmit,
                        (i2_2) sheetState,
                        (Ue.k) onAction,
                        (Function0) onDismiss,
                        $composer,
                        flags4,
                        flags);
                return Unit.INSTANCE;
            }
            default -> {
                Composer $composer = (Composer) startRestartGroup;
                ((Number) changedParams).intValue();

                // Unlike the other branches, this one derives the value from the stored flags,
                // then ORs in 1 so bit 0 is always set; for example, a result of 4 from F becomes
                // 5.
                int flags3 = b_2.F(flags) | 1;

                ((d_2) items).h(
                        text,
                        label,
                        hint,
                        onSubmit,
                        onDismiss,
                        sheetState,
                        onAction,
                        $composer,
                        flags3);
                return Unit.INSTANCE;
            }
        }
    }
}
