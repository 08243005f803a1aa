/*
 * Two-argument callback that calls Buttons.createTextScreen again with the captured view model,
 * size, three callbacks, modifier and enabled flag, casting the first argument to c1.o_2 and not
 * reading the second.
 */
package app.remix;

import com.calvazo.android.ui.screens.create.text.CreateTextViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import network.Buttons;

public final class CreateTextScreen implements Function2 {
    public final CreateTextViewModel $state;
    public final float $size;
    public final Function0 $onGenerate;
    public final Function0 $onDismiss;
    public final Function0 $onUpsell;
    public final o1.u_2 $modifier;
    public final boolean $enabled;
    public final int $$changed;

    public CreateTextScreen(CreateTextViewModel createTextViewModel, float f, Function0 function0, Function0 function02, Function0 function03, o1.u_2 modifier, boolean z, int i) {
        this.$state = createTextViewModel;
        this.$size = f;
        this.$onGenerate = function0;
        this.$onDismiss = function02;
        this.$onUpsell = function03;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The stored $$changed gets its low bit set before c1.b_2.F; the other captured values
        // pass through in the order they were stored.
        Buttons.createTextScreen(this.$state, this.$size, this.$onGenerate, this.$onDismiss, this.$onUpsell, this.$modifier, this.$enabled, (c1.o_2) obj, c1.b_2.F(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
