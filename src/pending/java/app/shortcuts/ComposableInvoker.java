/*
 * Re-invokes one of several composables with arguments saved in seven untyped slots and a changed
 * mask, acting as a callback that takes a Composer and an Integer. kind picks the target: 0 the
 * shortcut carousel screen, 1 a ComposableLambda given six arguments, 2 TimeBox, and any other the
 * billing options content. The two typed constructors fix kind at 3 and 2 and spread their
 * arguments across slots in an order that invoke must read back exactly.
 */
package app.shortcuts;

import app.billing2.BillingOptionsScreenKt;

import com.calvazo.android.common_ui.components.timebox.TimeBoxModifiers;

import com.calvazo.android.ui.screens.home.profile.settings.billing.options.BillingOptionsViewModel;

import com.calvazo.android.ui.screens.hooks.shortcut_carousel.ShortcutCarouselKt;

import com.calvazo.android.ui.screens.hooks.shortcut_carousel.ShortcutCarouselViewModel;

import composition.Composer;

import composition.ComposerUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambda;

import modifier.ModifierCompanion;

import shared.Shared;

import timing.TimeLimits;

public final class ComposableInvoker implements Function2 {
    public final int kind;

    /**
     * Which object sits in which slot depends on kind and on the constructor used, so the slot
     * names do not match argument positions.
     */
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final int changed;

    /**
     * Stores arguments in plain slot order. Kind 0 expects a ShortcutCarouselViewModel, two
     * Function1, three Function0 and a ModifierCompanion. Kind 1 expects a ComposableLambda
     * followed by its six arguments.
     */
    public ComposableInvoker(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, int changed, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
        this.seventh = obj7;
        this.changed = changed;
    }

    /**
     * Fixes kind at 3. The six lambdas land in fourth, fifth, sixth, second, third and seventh,
     * and the default branch of invoke reads those slots in the same sequence, so the Nth lambda
     * passed here reaches BillingOptionsContent as its Nth lambda.
     */
    public ComposableInvoker(BillingOptionsViewModel billingOptionsViewModel, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, int changed) {
        this.kind = 3;
        this.first = billingOptionsViewModel;
        this.fourth = function0;
        this.fifth = function02;
        this.sixth = function03;
        this.second = function04;
        this.third = function05;
        this.seventh = function06;
        this.changed = changed;
    }

    /**
     * Fixes kind at 2. timeLimits goes to fifth, the three Function1 to second, third and sixth,
     * the modifier to seventh and the Function0 to fourth. Case 2 of invoke reads them back in
     * this constructor's parameter order.
     */
    public ComposableInvoker(TimeBoxModifiers timeBoxModifiers, TimeLimits timeLimits, Function1 function1, Function1 function12, Function1 function13, ModifierCompanion modifierCompanion, Function0 function0, int changed) {
        this.kind = 2;
        this.first = timeBoxModifiers;
        this.fifth = timeLimits;
        this.second = function1;
        this.third = function12;
        this.sixth = function13;
        this.seventh = modifierCompanion;
        this.fourth = function0;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The Integer argument is only dereferenced, which throws if it is null; its value
                // is never used in any branch.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kinds 0, 2 and 3 set the low bit before updating the flags, while kind 1 ORs 1
                // onto the updated result. For example, with changed = 4, kind 0 passes
                // updateChangedFlags(5) and kind 1 passes updateChangedFlags(4) | 1.
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                Function0 function0 = (Function0) this.sixth;
                ModifierCompanion modifierCompanion = (ModifierCompanion) this.seventh;
                ShortcutCarouselKt.ShortcutCarouselScreen((ShortcutCarouselViewModel) this.first, (Function1) this.second, (Function1) this.third, (Function0) this.fourth, (Function0) this.fifth, function0, modifierCompanion, composer, flags);
                return Unit.INSTANCE;
            case 1:
                // Kind 1 forwards slots second through seventh, in order, as the lambda's six
                // arguments, followed by the composer.
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((ComposableLambda) this.first).invoke(this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, composer2, ComposerUtils.updateChangedFlags(this.changed) | 1);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ModifierCompanion modifierCompanion2 = (ModifierCompanion) this.seventh;
                Function0 function02 = (Function0) this.fourth;
                Shared.TimeBox((TimeBoxModifiers) this.first, (TimeLimits) this.fifth, (Function1) this.second, (Function1) this.third, (Function1) this.sixth, modifierCompanion2, function02, composer3, flags2);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Although the slot order is scattered, the value passed here matches the argument
                // order given to the kind 3 constructor.
                int flags3 = ComposerUtils.updateChangedFlags(this.changed | 1);
                Function0 function03 = (Function0) this.third;
                Function0 function04 = (Function0) this.seventh;
                BillingOptionsScreenKt.BillingOptionsContent((BillingOptionsViewModel) this.first, (Function0) this.fourth, (Function0) this.fifth, (Function0) this.sixth, (Function0) this.second, function03, function04, composer4, flags3);
                return Unit.INSTANCE;
        }
    }
}
