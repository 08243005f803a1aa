/*
 * Function of a composer and a changed mask that forwards a tag and two callbacks to one of two UI
 * functions chosen by kind. Kind 0 shows a dismissible dialog and any other value shows an action.
 * Both branches pass their arguments in the same order and return Unit.
 */
package app.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import actions.ActionRunnerKt;
import app.ui.common2.AppUtils;

public final class TwoArgCallbackWrapper implements Function2 {
    public final int kind;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final String tag;

    public TwoArgCallbackWrapper(String tag, Function0 onFirst, Function0 onSecond, int unused, int kind) {
        this.kind = kind;
        this.tag = tag;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer dialogComposer = (Composer) composerArg;
                // Flags come from updateChangedFlags applied to the constant 1, not from
                // changedArg. composerArg is cast to Composer first, so a non-Composer argument
                // throws ClassCastException.
                int dialogFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 dialogFirst = this.onFirst;
                Function0 dialogSecond = this.onSecond;
                AppUtils.DismissibleDialog(this.tag, dialogFirst, dialogSecond, dialogComposer, dialogFlags);
                return Unit.INSTANCE;
            // Any kind other than 0 reaches this branch, which hands the same tag and callbacks,
            // in the same order, to showAction.
            default:
                Composer actionComposer = (Composer) composerArg;
                int actionFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 actionFirst = this.onFirst;
                Function0 actionSecond = this.onSecond;
                ActionRunnerKt.showAction(this.tag, actionFirst, actionSecond, actionComposer, actionFlags);
                return Unit.INSTANCE;
        }
    }
}
