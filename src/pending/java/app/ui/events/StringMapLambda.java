/*
 * Draws a labelled slider from a label, a double, two callbacks, a no-argument callback, a hint
 * string and a map. The stored flags are combined with the low bit and run through
 * updateChangedFlags.
 */
package app.ui.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.common.UiUtilsKt;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StringMapLambda implements Function2 {
    public final String label;
    public final double value;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function0 onSelect;
    public final String hint;
    /**
     * Typed Object but always given a Map by the constructor, and invoke casts it back to Map.
     */
    public final Object extras;
    public final int flags;

    public StringMapLambda(String str, double d, Function1 function1, Function1 function12, Function0 function0, String str2, Map map, int i) {
        this.label = str;
        this.value = d;
        this.onClick = function1;
        this.onLongClick = function12;
        this.onSelect = function0;
        this.hint = str2;
        this.extras = map;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // For example, stored flags of 4 become 5 before updateChangedFlags.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        UiUtilsKt.LabeledSlider(this.label, this.value, this.onClick, this.onLongClick, this.onSelect, this.hint, (Map) this.extras, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
