/*
 * A recomposition callback that redraws the share sheet by calling ActionRunnerKt.ShareSheet with
 * the subject, callbacks, elevation and style captured at construction. It keeps the caller's
 * changed flags, so a restart passes the same arguments and flag values back in rather than
 * whatever the restart supplies.
 */
package app.share;

import actions.ActionRunnerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import composable.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShareSheetLayout implements Function2 {
    public final Object subject;
    public final Function1 onDismiss;
    public final Function0 onAction;
    public final long elevation;
    public final Function1 onShare;
    public final Function1 onCopy;
    public final Function0 onMore;
    public final ComposableLambda style;
    /**
     * Changed flags from the original call, reused on every restart.
     */
    public final int changed;
    public final int changedExtra;

    public ShareSheetLayout(Object subject, Function1 onDismiss, Function0 onAction, long elevation, Function1 onShare, Function1 onCopy, Function0 onMore, ComposableLambda style, int changed, int changedExtra) {
        this.subject = subject;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.elevation = elevation;
        this.onShare = onShare;
        this.onCopy = onCopy;
        this.onMore = onMore;
        this.style = style;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // Sets the lowest bit of the stored flags before updateChangedFlags; for example stored
        // changed 4 becomes 5. The incoming changed argument is only type-checked and otherwise
        // unused.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ComposableLambda styleLambda = this.style;
        // The extra flags are passed on as stored, without going through updateChangedFlags.
        int extraChanged = this.changedExtra;
        ActionRunnerKt.ShareSheet(subject, onDismiss, onAction, elevation, onShare, onCopy, onMore, styleLambda, composer, updatedChanged, extraChanged);
        return Unit.INSTANCE;
    }
}
