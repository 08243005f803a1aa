/*
 * Draws the numeric input field with a captured double, change and finish callbacks and a
 * modifier. It passes a fixed flag value on each call.
 */
package app.ui.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.common.UiUtilsKt;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RatioValueLambda implements Function2 {
    public final double ratio;
    public final Function1 onChange;
    public final Function1 onFinish;
    /**
     * Holds the Modifier given as the fourth constructor argument and passes it as the field's
     * fourth argument.
     */
    public final Modifier state;

    public RatioValueLambda(double d, Function1 function1, Function1 function12, Modifier modifier, int i) {
        this.ratio = d;
        this.onChange = function1;
        this.onFinish = function12;
        this.state = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(3121);
        UiUtilsKt.NumericInputField(this.ratio, this.onChange, this.onFinish, this.state, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
