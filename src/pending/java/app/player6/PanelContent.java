/*
 * Stored call to CountryPickerSheet.show: the constructor captures every argument, and each
 * invoke, given a Composer and an Integer, replays them in the same order with the composer
 * inserted after selected. Every field is final, so each invocation passes the same values.
 */
package app.player6;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.picker.CountryPickerSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PanelContent implements Function2 {
    public final String title;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean enabled;
    public final FlowCollectorWrapper shape;
    public final float elevation;
    public final Function0 leading;
    public final Function0 center;
    public final Function0 trailing;
    public final Function0 footer;
    public final Function1 onSelect;
    public final boolean selected;
    /**
     * padding, spacing and columns are not layout sizes here: invoke passes them after the
     * composer, the first two through updateChangedFlags and columns unchanged.
     */
    public final int padding;
    public final int spacing;
    public final int columns;

    public PanelContent(String str, boolean z, boolean z2, boolean z3, FlowCollectorWrapper flowCollectorWrapper, float f, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function1 function1, boolean z4, int i, int i2, int i3) {
        this.title = str;
        this.showHeader = z;
        this.showFooter = z2;
        this.enabled = z3;
        this.shape = flowCollectorWrapper;
        this.elevation = f;
        this.leading = function0;
        this.center = function02;
        this.trailing = function03;
        this.footer = function04;
        this.onSelect = function1;
        this.selected = z4;
        this.padding = i;
        this.spacing = i2;
        this.columns = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The preceding cast throws on a non-Integer second argument; padding has bit 0 forced
        // first, e.g. 8 becomes 9, while spacing is converted without it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.padding | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.spacing);
        CountryPickerSheet.show(this.title, this.showHeader, this.showFooter, this.enabled, this.shape, this.elevation, this.leading, this.center, this.trailing, this.footer, this.onSelect, this.selected, composer, updateChangedFlags, updateChangedFlags2, this.columns);
        return Unit.INSTANCE;
    }
}
