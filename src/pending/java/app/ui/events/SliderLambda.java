/*
 * Draws the advanced-settings block of the text-creation controls from ten captured values: a
 * label, two bounds, an optional step, four callbacks, a flag and a no-argument callback. Each
 * call passes a fixed flag value.
 */
package app.ui.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.calvazo.android.ui.screens.create.text.CreateTextControlsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderLambda implements Function2 {
    public final String label;
    public final Function1 onStart;
    public final double min;
    public final Function1 onMid;
    public final double max;
    public final Function1 onEnd;
    /**
     * A boxed Double that may be null. Unlike min and max, it is not unboxed.
     */
    public final Double step;
    public final Function1 onReset;
    public final boolean enabled;
    public final Function0 onValue;

    public SliderLambda(String str, Function1 function1, double d, Function1 function12, double d2, Function1 function13, Double d3, Function1 function14, boolean z, Function0 function0, int i) {
        this.label = str;
        this.onStart = function1;
        this.min = d;
        this.onMid = function12;
        this.max = d2;
        this.onEnd = function13;
        this.step = d3;
        this.onReset = function14;
        this.enabled = z;
        this.onValue = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go in constructor order. The four Function1 fields share a type, so swapping
        // two of them would still compile.
        CreateTextControlsKt.AdvancedSettings(this.label, this.onStart, this.min, this.onMid, this.max, this.onEnd, this.step, this.onReset, this.enabled, this.onValue, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
