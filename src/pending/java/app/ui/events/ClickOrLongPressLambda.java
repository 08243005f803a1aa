/*
 * Draws one of two sliders from the text-creation controls with a captured double and callback.
 * kind picks the slider: 0 draws the weirdness slider and any other value draws the
 * style-influence slider.
 */
package app.ui.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.calvazo.android.ui.screens.create.text.CreateTextControlsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClickOrLongPressLambda implements Function2 {
    public final double value;
    public final Function1 onAction;
    public final int kind;

    public ClickOrLongPressLambda(double d, Function1 function1, int i, int i2) {
        // kind is taken from the last constructor argument, so the argument order matters when
        // building an instance.
        this.kind = i2;
        this.value = d;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // For example, kind 1 or -1 falls to default and draws the style-influence slider. Both
        // paths pass the same fixed flag value.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                CreateTextControlsKt.WeirdnessSlider(this.value, this.onAction, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                CreateTextControlsKt.StyleInfluenceSlider(this.value, this.onAction, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
