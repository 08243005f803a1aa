/*
 * Renders an action row through runAction with one label and two handlers. The confirm handler is
 * a CreateTextCallback built from the caller's start action and the view model. The secondary
 * handler is a CreateTextClickAction on the view model alone. Each handler is remembered in its
 * own composer group, so recomposition reuses it until one of its inputs changes.
 */
package com.calvazo.android.ui.screens.create.text;

import Cd.CreateTextClickAction;

import Fe.Unit;

import N5.ActionRunnerKt;

import Tc.CreateTextCallback;

import Ue.Function0;
import Ue.Function2;

import c1.Composer;
import c1.ComposerCompanion;
import c1.ComposerEmpty;
import c1.ComposerImpl;

import s8.Helpers;

public final class CreateTextFooter implements Function2 {
    public final Function0 onStart;
    public final CreateTextViewModel state;

    public CreateTextFooter(Function0 onStart, CreateTextViewModel state) {
        this.onStart = onStart;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // When the low two bits of the change flags equal 2 and the composer can skip, nothing is
        // rebuilt and the previous row stays.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            String strStringResource = Helpers.stringResource(composer, 2131887270);
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            composerImpl2.startGroup(-361364750);
            Function0 onStart = this.onStart;
            boolean zChanged = composerImpl2.changed(onStart);
            CreateTextViewModel createTextViewModel = this.state;
            // Non-short-circuit OR makes sure both changed calls run, so the composer records the
            // start action and the view model on every pass.
            boolean zChanged2 = zChanged | composerImpl2.changedInstance(createTextViewModel);
            Object objRememberedValue = composerImpl2.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.Empty;
            // Rebuilds the confirm handler on the first composition or when either input differs;
            // otherwise the remembered instance is reused.
            if (zChanged2 || objRememberedValue == empty) {
                objRememberedValue = new CreateTextCallback(onStart, createTextViewModel, 2);
                composerImpl2.updateRememberedValue(objRememberedValue);
            }
            Function0 onConfirm = (Function0) objRememberedValue;
            composerImpl2.endGroup(false);
            composerImpl2.startGroup(-361359388);
            boolean zChanged3 = composerImpl2.changedInstance(createTextViewModel);
            Object objRememberedValue2 = composerImpl2.rememberedValue();
            if (zChanged3 || objRememberedValue2 == empty) {
                // This handler depends only on the view model, so a new start action alone does
                // not replace it.
                objRememberedValue2 = new CreateTextClickAction(createTextViewModel, 9);
                composerImpl2.updateRememberedValue(objRememberedValue2);
            }
            Function0 onSecondary = (Function0) objRememberedValue2;
            composerImpl2.endGroup(false);
            // Both groups are closed before runAction is called, keeping the composer's group
            // nesting balanced.
            ActionRunnerKt.runAction(strStringResource, onConfirm, onSecondary, composerImpl2, 0);
        }
        return Unit.INSTANCE;
    }
}
