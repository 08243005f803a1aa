/*
 * Two-argument body for the create-text bottom button: unless the skip test at the top applies, it
 * reads whether the button is enabled from the current CreateTextState, reuses or rebuilds a
 * remembered click callback, and draws it with Buttons.bottomButton.
 */
package app.remix;

import com.calvazo.android.ui.screens.create.text.CreateTextState;

import com.calvazo.android.ui.screens.create.text.CreateTextViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import network.Buttons;

public final class CreateTextBottomButton implements Function2 {
    public final float $size;
    public final CreateTextViewModel $state;
    public final Function0 $onGenerate;
    public final c1.d0_2 $stateFlow;

    public CreateTextBottomButton(float f, CreateTextViewModel createTextViewModel, Function0 function0, c1.d0_2 state) {
        this.$size = f;
        this.$state = createTextViewModel;
        this.$onGenerate = function0;
        this.$stateFlow = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c1.o_2 composer = (c1.o_2) obj;
        c1.t_2 composerImpl;
        // nothing changed: skip to the end of the group
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (c1.t_2) composer).E()) {
            composerImpl.V();
        } else {
            // The state is read on every pass that is not skipped, so the enabled flag follows the
            // latest value held in $stateFlow.
            boolean bottomButtonEnabled = ((CreateTextState) this.$stateFlow.getValue()).isBottomButtonEnabled();
            c1.t_2 impl = (c1.t_2) composer;
            impl.b0(-2131950535);
            CreateTextViewModel createTextViewModel = this.$state;
            boolean changed = impl.i(createTextViewModel);
            Function0 function0 = this.$onGenerate;
            // The non-short-circuit | makes both checks run on every pass, even when the first
            // already reports a change.
            boolean invalid = changed | impl.g(function0);
            Object remembered = impl.P();
            // rebuild the click callback when its inputs changed or nothing is remembered yet
            if (invalid || remembered == c1.n_2.a) {
                // Kind 0 sends OnGenerateClicked to the view model and then runs $onGenerate.
                remembered = new CreateTextCallback(createTextViewModel, function0, 0);
                impl.m0(remembered);
            }
            Function0 onClick = (Function0) remembered;
            impl.q(false);
            o1.u_2 modifier = androidx.compose.foundation.layout.d_2.c(o1.r.b, 1.0F);
            Buttons.bottomButton(this.$size, bottomButtonEnabled, onClick, modifier, impl, 3072);
        }
        return Unit.INSTANCE;
    }
}
