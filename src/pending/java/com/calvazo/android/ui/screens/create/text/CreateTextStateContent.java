/*
 * Renders the model selector for the text creation screen from a CreateTextState that may be null.
 * It reads the custom flag, credit count, active model and available models, falling back to
 * false, null, null and an empty list when the state is absent. The selector is padded by window
 * insets on the sides given by the horizontal-side flags combined with 0x10, and then passed
 * through clipToBounds. Two mode handlers bound to the view model and a wrapper around the models
 * callback are passed in. Each handler is remembered in its own composer group and rebuilt only
 * when its input changes.
 */
package com.calvazo.android.ui.screens.create.text;

import Fe.Unit;

import Ge.EmptyList;

import Mf.AppUtils;

import Ue.Function0;
import Ue.Function1;
import Ue.Function2;

import c1.Composer;
import c1.ComposerCompanion;
import c1.ComposerEmpty;
import c1.ComposerImpl;

import com.calvazo.android.common_networking.remote.session.Model;

import app.ui5.KindedUnitCallback;

import app.common.AppHelpers;

import app.ui.events.goToMode;

import java.util.List;
import java.util.WeakHashMap;

import o1.Modifier;
import o1.ModifierCompanion;

import x0.InsetsUtils;
import x0.LimitInsets;
import x0.WindowInsetsHolder;
import x0.WindowInsetsHolderCompanion;

public final class CreateTextStateContent implements Function2 {
    public final CreateTextState state;
    public final CreateTextViewModel createTextViewModel;
    public final Function0 onModelsClick;
    /**
     * Passed unchanged as the selector's value argument and not read anywhere else here.
     */
    public final long selectorValue;

    public CreateTextStateContent(CreateTextState createTextState, CreateTextViewModel createTextViewModel, Function0 onModelsClick, long selectorValue) {
        this.state = createTextState;
        this.createTextViewModel = createTextViewModel;
        this.onModelsClick = onModelsClick;
        this.selectorValue = selectorValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // When the low two bits of the change flags equal 2 and the composer can skip, none of the
        // state is read again and the previous selector is kept.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            CreateTextState createTextState = this.state;
            // A null state counts as not custom, so the selector then receives false.
            boolean zIsCustom = createTextState != null && createTextState.isCustom();
            Integer creditCount = createTextState != null ? createTextState.getCreditCount() : null;
            Model activeModel = createTextState != null ? createTextState.getActiveModel() : null;
            List list;
            // A null state or a null model list both fall back to the shared empty list, so the
            // selector always receives a non-null list.
            if (createTextState == null || (list = createTextState.getAvailableModels()) == null) {
                list = EmptyList.INSTANCE;
            }
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            WeakHashMap viewMap = WindowInsetsHolder.viewMap;
            WindowInsetsHolder insetsHolder = WindowInsetsHolderCompanion.current(composer);
            // Bitwise OR adds 0x10 to the horizontal side mask, and the combined mask limits which
            // inset sides are applied.
            int sides = 0x10 | InsetsUtils.horizontalSides;
            // Insets come from the holder for the current composition; LimitInsets keeps only the
            // masked sides, and the resulting padding modifier goes through clipToBounds.
            Modifier modifier = AppUtils.clipToBounds(InsetsUtils.windowInsetsPadding(modifierCompanion, new LimitInsets(insetsHolder.insets, sides)));
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            composerImpl2.startGroup(9417007);
            CreateTextViewModel createTextViewModel = this.createTextViewModel;
            boolean zChanged = composerImpl2.changedInstance(createTextViewModel);
            Object objRememberedValue = composerImpl2.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.Empty;
            if (zChanged || objRememberedValue == empty) {
                // The first mode handler is goToMode with kind 0 on the view model and is rebuilt
                // only when the view model instance changes.
                objRememberedValue = new goToMode(createTextViewModel, 0);
                composerImpl2.updateRememberedValue(objRememberedValue);
            }
            Function1 modeAction = (Function1) objRememberedValue;
            composerImpl2.endGroup(false);
            composerImpl2.startGroup(9432726);
            boolean zChanged2 = composerImpl2.changedInstance(createTextViewModel);
            Object objRememberedValue2 = composerImpl2.rememberedValue();
            if (zChanged2 || objRememberedValue2 == empty) {
                // The same wrapper type with kind 1 is kept in a separate remembered slot, so the
                // two mode handlers stay distinct objects.
                objRememberedValue2 = new goToMode(createTextViewModel, 1);
                composerImpl2.updateRememberedValue(objRememberedValue2);
            }
            Function1 modeAction2 = (Function1) objRememberedValue2;
            composerImpl2.endGroup(false);
            composerImpl2.startGroup(9424399);
            Function0 onModelsClick = this.onModelsClick;
            boolean zChanged3 = composerImpl2.changed(onModelsClick);
            Object objRememberedValue3 = composerImpl2.rememberedValue();
            if (zChanged3 || objRememberedValue3 == empty) {
                // Only the caller's callback is an input here, so this wrapper is rebuilt when
                // onModelsClick changes but not when the view model does.
                objRememberedValue3 = new KindedUnitCallback(onModelsClick, 17);
                composerImpl2.updateRememberedValue(objRememberedValue3);
            }
            Function0 modelsCallback = (Function0) objRememberedValue3;
            composerImpl2.endGroup(false);
            AppHelpers.ModelSelector(zIsCustom, modeAction, modeAction2, modifier, creditCount, activeModel, modelsCallback, list, this.selectorValue, composerImpl2, 0);
        }
        return Unit.INSTANCE;
    }
}
