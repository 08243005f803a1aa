/*
 * Captures ten arguments for a toggle row helper and calls that helper with them, a Composer and a
 * fixed flag value. The arguments reach the helper in constructor order.
 */
package app.ui.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.widgets.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NullableBooleanLambda implements Function2 {
    public final boolean visible;
    public final Function1 onTap;
    public final String title;
    public final Function1 onLong;
    public final boolean enabled;
    public final Function0 leading;
    public final Function0 trailing;
    /**
     * A boxed Boolean that may be null. It is passed through without unboxing.
     */
    public final Boolean state;
    public final Function0 trailing2;
    public final boolean checked;

    public NullableBooleanLambda(boolean z, Function1 function1, String str, Function1 function12, boolean z2, Function0 function0, Function0 function02, Boolean bool, Function0 function03, boolean z3, int i) {
        this.visible = z;
        this.onTap = function1;
        this.title = str;
        this.onLong = function12;
        this.enabled = z2;
        this.leading = function0;
        this.trailing = function02;
        this.state = bool;
        this.trailing2 = function03;
        this.checked = z3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order matches the constructor. When adding a parameter, update both in the
        // same order, because several neighbouring parameters share a type and a swap would still
        // compile.
        ComposeHelpers.nullableToggle(this.visible, this.onTap, this.title, this.onLong, this.enabled, this.leading, this.trailing, this.state, this.trailing2, this.checked, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
