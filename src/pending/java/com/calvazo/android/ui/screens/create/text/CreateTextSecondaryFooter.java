/*
 * Renders a dismissible dialog with one label and two handlers. The confirm handler is a
 * CreateTextCallback that combines the caller's cancel action with the view model. The secondary
 * handler is a CreateTextClickAction on the view model. Each handler is remembered in its own
 * composer group and recreated only when an input changes, so the dialog receives the same lambda
 * instances across recompositions.
 */
package com.calvazo.android.ui.screens.create.text;

import Cd.CreateTextClickAction;

import Fe.Unit;

import Mf.AppUtils;

import Tc.CreateTextCallback;

import Ue.Function0;
import Ue.Function2;

import c1.Composer;
import c1.ComposerCompanion;
import c1.ComposerEmpty;
import c1.ComposerImpl;

import s8.Helpers;

public final class CreateTextSecondaryFooter implements Function2 {
    public final Function0 onCancel;
    public final CreateTextViewModel state;

    public CreateTextSecondaryFooter(Function0 onCancel, CreateTextViewModel state) {
        this.onCancel = onCancel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // When the low two bits of the change flags equal 2 and the composer can skip, the dialog
        // from the last composition is kept unchanged.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            String strStringResource = Helpers.stringResource(composer, 2131887224);
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            composerImpl2.startGroup(-361344334);
            Function0 onCancel = this.onCancel;
            boolean zChanged = composerImpl2.changed(onCancel);
            CreateTextViewModel createTextViewModel = this.state;
            // Non-short-circuit OR runs both changed calls so both inputs are recorded; a new
            // cancel action or a new view model instance rebuilds the confirm handler.
            boolean zChanged2 = zChanged | composerImpl2.changedInstance(createTextViewModel);
            Object objRememberedValue = composerImpl2.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.Empty;
            // Empty means the slot was never filled, so the first composition always creates the
            // handler.
            if (zChanged2 || objRememberedValue == empty) {
                objRememberedValue = new CreateTextCallback(onCancel, createTextViewModel, 3);
                composerImpl2.updateRememberedValue(objRememberedValue);
            }
            Function0 onConfirm = (Function0) objRememberedValue;
            composerImpl2.endGroup(false);
            composerImpl2.startGroup(-361338972);
            boolean zChanged3 = composerImpl2.changedInstance(createTextViewModel);
            Object objRememberedValue2 = composerImpl2.rememberedValue();
            if (zChanged3 || objRememberedValue2 == empty) {
                // Depends only on the view model, so changing the cancel action leaves this
                // handler as it was.
                objRememberedValue2 = new CreateTextClickAction(createTextViewModel, 10);
                composerImpl2.updateRememberedValue(objRememberedValue2);
            }
            Function0 onSecondary = (Function0) objRememberedValue2;
            composerImpl2.endGroup(false);
            // Both groups are closed before the dialog is emitted, keeping the composer's group
            // nesting balanced.
            AppUtils.DismissibleDialog(strStringResource, onConfirm, onSecondary, composerImpl2, 0);
        }
        return Unit.INSTANCE;
    }
}
