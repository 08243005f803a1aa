/*
 * Function2 that renders one of two image-colour composables with a label and a Function1
 * callback: kind 0 calls ComposeHelpersKt.extractImageColor and every other kind calls
 * AppUtils.ExtractPalette. imageViewModel is not a view model; it holds the int that becomes the
 * flags argument.
 */
package app.player6;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.common2.AppUtils;
import ui.common.ComposeHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchContent implements Function2 {
    public final int kind;
    public final String label;
    public final Function1 onClick;
    public final int imageViewModel;

    public DispatchContent(String str, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.label = str;
        this.onClick = function1;
        this.imageViewModel = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                // Bit 0 is forced before updateChangedFlags, e.g. 2 becomes 3; both branches do
                // the same conversion and differ only in the callee.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.imageViewModel | 1);
                ComposeHelpersKt.extractImageColor(this.label, this.onClick, composer, updateChangedFlags);
                break;
            default:
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.imageViewModel | 1);
                AppUtils.ExtractPalette(this.label, this.onClick, composer, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
