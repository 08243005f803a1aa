/*
 * Draws a labelled toggle from eight captured values: three flags, a nullable Boolean state, a
 * label and three no-argument callbacks. Each call passes a fixed flag value.
 */
package app.ui.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.widgets.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringBooleanLambda implements Function2 {
    public final boolean enabled;
    public final boolean checked;
    public final Function0 onTap;
    public final Function0 onLong;
    /**
     * A boxed Boolean that may be null, passed through without unboxing.
     */
    public final Boolean state;
    public final String label;
    public final boolean selected;
    public final Function0 trailing;

    public StringBooleanLambda(boolean z, boolean z2, Function0 function0, Function0 function02, Boolean bool, String str, boolean z3, Function0 function03, int i) {
        this.enabled = z;
        this.checked = z2;
        this.onTap = function0;
        this.onLong = function02;
        this.state = bool;
        this.label = str;
        this.selected = z3;
        this.trailing = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The three primitive flags and the callbacks go in constructor order, so reordering the
        // constructor parameters must be mirrored here.
        ComposeHelpers.labeledToggle(this.enabled, this.checked, this.onTap, this.onLong, this.state, this.label, this.selected, this.trailing, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
