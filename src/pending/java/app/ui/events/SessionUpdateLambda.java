/*
 * Draws the model selector from nine captured values: a flag, two callbacks, a modifier, an
 * optional count, a model, a no-argument callback, a list and a long. Each call passes a fixed
 * flag value, and the arguments go in constructor order.
 */
package app.ui.events;

import app.common.AppHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.calvazo.android.common_networking.remote.session.Model;
import kotlin.Unit;
import java.util.List;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SessionUpdateLambda implements Function2 {
    public final boolean enabled;
    public final Function1 onDismiss;
    public final Function1 onConfirm;
    public final Modifier modifier;
    /**
     * A boxed Integer that may be null. It is passed through without unboxing.
     */
    public final Integer maxCount;
    public final Model model;
    public final Function0 callback;
    public final List items;
    /**
     * A long passed through unchanged, with no unit conversion here.
     */
    public final long timeoutMillis;

    public SessionUpdateLambda(boolean z, Function1 function1, Function1 function12, Modifier modifier, Integer num, Model model, Function0 function0, List list, long j, int i) {
        this.enabled = z;
        this.onDismiss = function1;
        this.onConfirm = function12;
        this.modifier = modifier;
        this.maxCount = num;
        this.model = model;
        this.callback = function0;
        this.items = list;
        this.timeoutMillis = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The list reference is passed as stored, not copied here.
        AppHelpers.ModelSelector(this.enabled, this.onDismiss, this.onConfirm, this.modifier, this.maxCount, this.model, this.callback, this.items, this.timeoutMillis, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
