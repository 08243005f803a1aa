/*
 * Holds two flags and two callbacks, and when called with a Composer it draws the collapsible
 * header from the text-creation controls using them.
 */
package app.ui.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.calvazo.android.ui.screens.create.text.CreateTextControlsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BooleanPairLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onToggle;
    public final boolean checked;
    public final Function0 onCheck;

    public BooleanPairLambda(boolean z, Function0 function0, boolean z2, Function0 function02, int i) {
        this.enabled = z;
        this.onToggle = function0;
        this.checked = z2;
        this.onCheck = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed flags come from a fixed constant and not from the int argument, so every
        // call passes the same value.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
        // The arguments follow the constructor order: enabled, onToggle, checked, onCheck.
        CreateTextControlsKt.CollapsibleHeader(this.enabled, this.onToggle, this.checked, this.onCheck, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
