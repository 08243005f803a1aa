/*
 * Renders a composable section with two labels and two click handlers through ScreenLayout.render.
 * The primary handler is a CreateTextClickAction bound to the view model. The secondary handler is
 * a CreateTextCallback that combines the view model with the caller's secondary action. Each
 * handler is remembered in its own composer group and rebuilt only when its inputs change, so
 * recomposition reuses the same lambda instances.
 */
package com.calvazo.android.ui.screens.create.text;

import Cd.CreateTextClickAction;

import F1.ScreenLayout;

import Fe.Unit;

import Tc.CreateTextCallback;

import Ue.Function0;
import Ue.Function2;

import c1.Composer;
import c1.ComposerCompanion;
import c1.ComposerEmpty;
import c1.ComposerImpl;

import app.ui.events.StyleDefaultsThree;

import s8.Helpers;

public final class CreateTextActionsContent implements Function2 {
    public final CreateTextViewModel createTextViewModel;
    public final Function0 onSecondaryAction;

    public CreateTextActionsContent(Function0 onSecondaryAction, CreateTextViewModel createTextViewModel) {
        this.createTextViewModel = createTextViewModel;
        this.onSecondaryAction = onSecondaryAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // When the low two bits of the change flags equal 2 and the composer reports it may skip,
        // the whole body is skipped and the previous output is kept.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            String strStringResource = Helpers.stringResource(composer, 2131886275);
            String strStringResource2 = Helpers.stringResource(composer, 2131887221);
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            composerImpl2.startGroup(-361439324);
            CreateTextViewModel createTextViewModel = this.createTextViewModel;
            // changedInstance compares the view model by identity, so a different view model
            // instance forces a fresh handler.
            boolean zChanged = composerImpl2.changedInstance(createTextViewModel);
            Object objRememberedValue = composerImpl2.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.Empty;
            // Empty marks a slot that was never filled, so the first composition always creates
            // the handler.
            if (zChanged || objRememberedValue == empty) {
                objRememberedValue = new CreateTextClickAction(createTextViewModel, 8);
                composerImpl2.updateRememberedValue(objRememberedValue);
            }
            Function0 onPrimaryClick = (Function0) objRememberedValue;
            // Each startGroup must be closed by endGroup before the next group opens, or the
            // composer's slot positions go out of step.
            composerImpl2.endGroup(false);
            composerImpl2.startGroup(-361435054);
            boolean zChanged2 = composerImpl2.changedInstance(createTextViewModel);
            Function0 onSecondaryAction = this.onSecondaryAction;
            // Non-short-circuit OR makes both changed calls run, so the composer records both
            // inputs; the handler is rebuilt if either the view model or the secondary action
            // differs.
            boolean zChanged3 = zChanged2 | composerImpl2.changed(onSecondaryAction);
            Object objRememberedValue2 = composerImpl2.rememberedValue();
            if (zChanged3 || objRememberedValue2 == empty) {
                objRememberedValue2 = new CreateTextCallback(createTextViewModel, onSecondaryAction, 1);
                composerImpl2.updateRememberedValue(objRememberedValue2);
            }
            Function0 onSecondaryClick = (Function0) objRememberedValue2;
            composerImpl2.endGroup(false);
            ScreenLayout.render(null, strStringResource, onPrimaryClick, strStringResource2, onSecondaryClick, StyleDefaultsThree.defaultStyle, composerImpl2, 196608);
        }
        return Unit.INSTANCE;
    }
}
