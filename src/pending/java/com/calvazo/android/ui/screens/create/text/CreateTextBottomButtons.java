/*
 * Renders an upgrade prompt with two click handlers, each a CreateTextClickAction bound to the
 * text view model with a different kind value. The handlers are remembered in separate composer
 * groups and rebuilt only when the view model instance changes, so recomposition with the same
 * view model reuses them.
 */
package com.calvazo.android.ui.screens.create.text;

import Cd.CreateTextClickAction;

import Fe.Unit;

import Je.ComposeHelpersKt;

import Ue.Function0;
import Ue.Function2;

import c1.Composer;
import c1.ComposerCompanion;
import c1.ComposerEmpty;
import c1.ComposerImpl;

public final class CreateTextBottomButtons implements Function2 {
    public final CreateTextViewModel viewModel;

    public CreateTextBottomButtons(CreateTextViewModel createTextViewModel) {
        this.viewModel = createTextViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Skips the body when the change flags' low two bits equal 2 and the composer allows
        // skipping, which leaves the prompt from the last composition in place.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            composerImpl2.startGroup(-361461680);
            CreateTextViewModel createTextViewModel = this.viewModel;
            boolean zChanged = composerImpl2.changedInstance(createTextViewModel);
            Object objRememberedValue = composerImpl2.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.Empty;
            // A new handler is made on the first composition, when the slot still holds Empty, or
            // when the view model instance differs from the remembered one.
            if (zChanged || objRememberedValue == empty) {
                objRememberedValue = new CreateTextClickAction(createTextViewModel, 11);
                composerImpl2.updateRememberedValue(objRememberedValue);
            }
            Function0 firstAction = (Function0) objRememberedValue;
            composerImpl2.endGroup(false);
            composerImpl2.startGroup(-361457195);
            boolean zChanged2 = composerImpl2.changedInstance(createTextViewModel);
            Object objRememberedValue2 = composerImpl2.rememberedValue();
            if (zChanged2 || objRememberedValue2 == empty) {
                // Same pattern as the first handler, but with a different kind value on the same
                // view model, kept in a separate slot so the two stay distinct.
                objRememberedValue2 = new CreateTextClickAction(createTextViewModel, 12);
                composerImpl2.updateRememberedValue(objRememberedValue2);
            }
            Function0 secondAction = (Function0) objRememberedValue2;
            composerImpl2.endGroup(false);
            // Both groups are closed before the prompt is emitted, keeping the composer's group
            // nesting balanced.
            ComposeHelpersKt.upgradePrompt(null, firstAction, secondAction, composerImpl2, 0);
        }
        return Unit.INSTANCE;
    }
}
