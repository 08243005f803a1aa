/*
 * Renders the generation banner list. It collects image URLs from the newly generated songs in
 * UiState, remembers three callbacks, and renders GenerationBanner.ListContent with a padded
 * modifier and the enabled flag. The onboarding callback is keyed on the flag, the view model and
 * the controller. The two PageActions callbacks are keyed only on the view model: action 4 shares
 * the selected clips and then shows the sheet, and action 5 only shows the sheet. Each callback
 * sits in its own replace group, opened and closed around it.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.navigation.NavHostController;

import app.generation.GenerationBanner;

import app.navigation.OnboardingActionHandler;

import app.songlist.Clip;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.model2.Url;

public final class ListContentComposable implements Function2 {
    public final boolean enabled;
    public final HomeViewModel viewModel;
    public final NavHostController navController;
    /**
     * Its getValue() result is cast to UiState during composition to read the song list.
     */
    public final c1.d0_2 stateFlow;

    public ListContentComposable(boolean enabled, HomeViewModel homeViewModel, NavHostController navHostController, c1.d0_2 state) {
        this.enabled = enabled;
        this.viewModel = homeViewModel;
        this.navController = navHostController;
        this.stateFlow = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ComposerImpl composerImpl;
        // Same skip rule as elsewhere: it skips only when the low two bits of changed equal 2 and
        // the composer is skipping.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            o1.r modifierCompanion = o1.r.b;
            o1.k alignment = o1.c_2.b;
            o1.u_2 modifierPadding = androidx.compose.foundation.layout.a_2.n(x0.c_2.j(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.b_2.a.a(modifierCompanion,
                    alignment), 1.0F)), 16, 8);
            // Songs without an imageUrl are left out, so the URL list can be shorter than the song
            // list. Example: three songs, one with a null URL, give two entries.
            Iterable clips = ((UiState) this.stateFlow.getValue()).newlyGeneratedSongData;
            ArrayList imageUrls = new ArrayList();
            for (Clip clip : (Iterable<Clip>) clips) {
                String imageUrl = clip.imageUrl;
                Url url = imageUrl != null ? new Url(imageUrl) : null;
                if (url != null) {
                    imageUrls.add(url);
                }
            }
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            composerImpl2.startReplaceGroup(-1740766460);
            boolean enabled = this.enabled;
            boolean zChanged = composerImpl2.changed(enabled);
            HomeViewModel homeViewModel = this.viewModel;
            boolean zChangedInstance = zChanged | composerImpl2.changedInstance(homeViewModel);
            NavHostController navHostController = this.navController;
            boolean zChangedInstance2 = zChangedInstance | composerImpl2.changedInstance(navHostController);
            Object objRememberedValue = composerImpl2.rememberedValue();
            c1.X_2 empty = c1.n_2.a;
            // Rebuilt when the enabled flag flips or either instance changes, so the handler never
            // keeps an old flag value.
            if (zChangedInstance2 || objRememberedValue == empty) {
                objRememberedValue = new OnboardingActionHandler(enabled, homeViewModel, navHostController, 2);
                composerImpl2.updateRememberedValue(objRememberedValue);
            }
            Function0 onboardingAction = (Function0) objRememberedValue;
            composerImpl2.end(false);
            // Each callback gets its own group key and group, which keeps their remembered slots
            // separate.
            composerImpl2.startReplaceGroup(-1740742101);
            boolean zChangedInstance3 = composerImpl2.changedInstance(homeViewModel);
            Object objRememberedValue2 = composerImpl2.rememberedValue();
            if (zChangedInstance3 || objRememberedValue2 == empty) {
                // Case 4 of PageActions shares the selected clips and then shows the sheet.
                objRememberedValue2 = new PageActions(homeViewModel, 4);
                composerImpl2.updateRememberedValue(objRememberedValue2);
            }
            Function0 shareAction = (Function0) objRememberedValue2;
            composerImpl2.end(false);
            composerImpl2.startReplaceGroup(-1740735709);
            boolean zChangedInstance4 = composerImpl2.changedInstance(homeViewModel);
            Object objRememberedValue3 = composerImpl2.rememberedValue();
            if (zChangedInstance4 || objRememberedValue3 == empty) {
                // The value 5 reaches the default branch of PageActions, which only shows the
                // sheet.
                objRememberedValue3 = new PageActions(homeViewModel, 5);
                composerImpl2.updateRememberedValue(objRememberedValue3);
            }
            Function0 showSheetAction = (Function0) objRememberedValue3;
            composerImpl2.end(false);
            // Passes this.enabled, the same value that keys the onboarding callback.
            GenerationBanner.ListContent(modifierPadding, this.enabled, imageUrls, onboardingAction, shareAction, showSheetAction, composerImpl2, 0);
        }
        return Unit.INSTANCE;
    }
}
