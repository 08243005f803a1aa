/*
 * Renders a rich-text section through StyledText.render, supplying a callback that wraps a shared
 * MutableState. Both variants follow the same steps: skip if allowed, remember a StateUpdater
 * once, then pass the text, modifier, callback and lazy items along with fixed styling arguments.
 * Variant 0 builds the updater with 3 under one group key. Any other variant builds it with 5
 * under a different key.
 */
package app.notifications.ui;

import components.StyledText;

import content.LazyItems;
import content.RichText;

import lang.Unit;

import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.MutableState;

import ui.Modifier;

public final class NotificationSectionLambda implements functions.Function2 {
    public final int variant;
    public final RichText text;
    public final Modifier modifier;
    public final LazyItems items;
    public final MutableState state;

    public NotificationSectionLambda(RichText text, Modifier modifier, LazyItems items, MutableState state, int i) {
        this.variant = i;
        this.text = text;
        this.modifier = modifier;
        this.items = items;
        this.state = state;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The fields are read into locals once, before the switch, so both branches share the same
        // text, modifier and state.
        int variant = this.variant;
        MutableState state = this.state;
        Modifier modifier = this.modifier;
        RichText text = this.text;
        switch (variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Flags whose low two bits are 2, such as 6, let a skipping composer jump to the
                // group end and return without drawing.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl skippingComposer = (ComposerImpl) composer;
                    if (skippingComposer.isSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(2124394542);
                Object remembered = composerImpl.rememberedValue();
                // The StateUpdater is created only on the first pass, when the slot holds EMPTY;
                // every later pass reuses that same instance as the callback.
                if (remembered == ComposerCompanion.EMPTY) {
                    remembered = new StateUpdater(state, 3);
                    composerImpl.updateRememberedValue(remembered);
                }
                functions.Function1 callback = (functions.Function1) remembered;
                composerImpl.end(false);
                LazyItems items = this.items;
                // Only the text, modifier, callback and items vary here. Every other argument is
                // the fixed literal shown, identical in both branches.
                StyledText.render(text, modifier, 0L, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null, callback, items, composer, 0, 1575984, 55292);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // This uses the same skip rule as variant 0: flags 2 or 6 with a skipping composer
                // return early, while flags 3 render.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl skippingComposer2 = (ComposerImpl) composer2;
                    if (skippingComposer2.isSkipping()) {
                        skippingComposer2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                composerImpl2.startReplaceGroup(1085026724);
                Object remembered2 = composerImpl2.rememberedValue();
                if (remembered2 == ComposerCompanion.EMPTY) {
                    // This branch differs from variant 0 only by its group key and by passing 5
                    // instead of 3 to StateUpdater.
                    remembered2 = new StateUpdater(state, 5);
                    composerImpl2.updateRememberedValue(remembered2);
                }
                functions.Function1 callback2 = (functions.Function1) remembered2;
                composerImpl2.end(false);
                LazyItems items2 = this.items;
                // The same fixed styling literals are used as in variant 0, so any change to them
                // must be made in both branches.
                StyledText.render(text, modifier, 0L, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null, callback2, items2, composer2, 0, 1575984, 55292);
                return Unit.INSTANCE;
        }
    }
}
