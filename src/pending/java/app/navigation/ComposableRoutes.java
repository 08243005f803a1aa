/*
 * Renders one navigation destination per instance. invoke receives an animated scope, a back stack
 * entry, a composer and a number, and works from those. View-model branches resolve the current
 * ViewModelStoreOwner, build a factory and creation extras, obtain a typed view model and hand it
 * to a screen composable, usually with a back action remembered against the controller. URL
 * branches read the Android Context and remember both a back action and an error handler before
 * calling OpenUrlEffect. Every branch returns Unit, and the group start and end calls inside each
 * branch must stay paired.
 */
package app.navigation;

import lang.Unit;

import actions.ActionRunnerKt;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.datastore.preferences.protobuf.ViewModelFactories;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.di.CommonHelpers;
import app.nav.NavActions;
import app.paywall.PaywallViewModel;
import app.player3.NavigationActions;
import app.settings.nav.SettingsViewModel;
import app.ui.compose.ComposeUtilsKt;

import runtime.ColorScheme;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;

import com.calvazo.android.ui.screens.home.profile.edit.EditProfileScreenKt;
import com.calvazo.android.ui.screens.home.profile.edit.EditProfileViewModel;
import com.calvazo.android.ui.screens.share_asset.ElviRixEditorViewModel;
import com.calvazo.android.ui.screens.share_asset.ElviRixScreens;

import animation.AnimatedScope;

import helpers.ComposeHelpers;

import theme.ThemeViewModel;

import functions.Function0;
import functions.Function1;
import functions.Function4;

import sheets.CountryPickerSheet;

import flows.FlowUtils;

import details.DetailsNavActions;
import details.DetailsScreenKt;
import details.DetailsViewModel;

import extras.EmptyCreationExtras;

import factories.ViewModelFactory;

import owners.StoreOwnerLocals;

/* Composable content of the navigation destinations; routeId selects which destination is rendered. */
public final class ComposableRoutes implements Function4 {
    /**
     * Shared by every branch. It is passed straight to the settings screen or captured by the
     * remembered back actions, and it is the key that decides when those actions are rebuilt.
     */
    public final NavHostController navController;
    /**
     * Fixed at construction. Values 2 through 11 each have their own branch, and any other value,
     * including 0, 1 or a negative number, falls through to the default branch.
     */
    public final int routeId;

    public ComposableRoutes(NavHostController navHostController, int i) {
        this.routeId = i;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The four arguments arrive untyped and are cast in every branch to the animated scope,
        // the back stack entry, the composer and a Number. A caller passing other types gets a
        // ClassCastException before anything is composed.
        switch (this.routeId) {
            case 2: {
                AnimatedScope animatedScope = (AnimatedScope) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                // The receiver and the entry are handed to CommonHelpers.checkNavEntry together
                // with their parameter names before any composer work. The back stack entry is not
                // read again in this branch.
                CommonHelpers.checkNavEntry((Number) obj4, animatedScope, "$this$composable", navBackStackEntry, "it");
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Opens the outer group of the view model lookup. The second of the two end calls
                // below closes it, so adding or removing either call would leave the composer's
                // groups unbalanced.
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = StoreOwnerLocals.current(composerImpl);
                // With no ViewModelStoreOwner in the composition there is nowhere to obtain the
                // view model from, so composition stops with this exception instead of rendering
                // the screen.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // The factory is built from the same owner the view model is looked up against, so
                // the owner, the factory and the extras below all come from one source.
                ViewModelFactory factory = ViewModelFactories.create(owner, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                // The key argument is null. Extras come from the owner when it implements
                // HasDefaultViewModelProviderFactory; otherwise EmptyCreationExtras is used, so an
                // owner without defaults still gets a non-null extras object.
                ViewModel viewModel = CountryPickerSheet.obtainViewModel(ElviRixEditorViewModel.class, owner, null, factory, owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE, composerImpl);
                composerImpl.end(false);
                // The two end calls close the inner lookup group first and then the outer one,
                // reversing the order in which they were opened.
                composerImpl.end(false);
                ElviRixEditorViewModel elviRixEditorViewModel = (ElviRixEditorViewModel) viewModel;
                // A separate replace group wraps the remembered back action so its slot stays
                // apart from the view model lookup. It ends right after the action is read.
                composerImpl.startReplaceGroup(1015947549);
                NavHostController navHostController = this.navController;
                boolean controllerChanged = composerImpl.changed(navHostController);
                Object rememberedAction = composerImpl.rememberedValue();
                // The back action is kept across recompositions and rebuilt only when the
                // controller instance changes or the slot is still empty. For example, the first
                // composition finds Empty and stores a new action. A later recomposition with the
                // same controller reuses that object. Supplying another controller makes changed
                // return true, and a fresh one is stored.
                if (controllerChanged || rememberedAction == ComposerCompanion.Empty) {
                    rememberedAction = new NavigationActions(navHostController, 12);
                    composerImpl.updateRememberedValue(rememberedAction);
                }
                Function0 onBack = (Function0) rememberedAction;
                composerImpl.end(false);
                // The editor screen receives the resolved view model and the remembered back
                // action, which is NavigationActions variant 12 over the controller.
                ElviRixScreens.ElviRixEditorScreen(elviRixEditorViewModel, onBack, composerImpl, 0);
                return Unit.INSTANCE;
            }
            case 3: {
                AnimatedScope animatedScope = (AnimatedScope) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                CommonHelpers.checkNavEntry((Number) obj4, animatedScope, "$this$composable", navBackStackEntry, "it");
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = StoreOwnerLocals.current(composerImpl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelFactory factory = ViewModelFactories.create(owner, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                // Same lookup steps as the editor branch, here resolving a SettingsViewModel.
                ViewModel viewModel = CountryPickerSheet.obtainViewModel(SettingsViewModel.class, owner, null, factory, owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE, composerImpl);
                composerImpl.end(false);
                composerImpl.end(false);
                // Nothing is remembered in this branch. The settings screen receives the
                // controller itself rather than a prebuilt back action.
                FlowUtils.SettingsScreen((SettingsViewModel) viewModel, this.navController, composerImpl, 0);
                return Unit.INSTANCE;
            }
            case 4: {
                AnimatedScope animatedScope = (AnimatedScope) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                CommonHelpers.checkNavEntry((Number) obj4, animatedScope, "$this$composable", navBackStackEntry, "it");
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = StoreOwnerLocals.current(composerImpl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelFactory factory = ViewModelFactories.create(owner, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                // Same owner, factory and extras sequence, resolving an EditProfileViewModel.
                ViewModel viewModel = CountryPickerSheet.obtainViewModel(EditProfileViewModel.class, owner, null, factory, owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE, composerImpl);
                composerImpl.end(false);
                composerImpl.end(false);
                EditProfileViewModel editProfileViewModel = (EditProfileViewModel) viewModel;
                composerImpl.startReplaceGroup(1015867773);
                NavHostController navHostController = this.navController;
                boolean controllerChanged = composerImpl.changed(navHostController);
                Object rememberedAction = composerImpl.rememberedValue();
                if (controllerChanged || rememberedAction == ComposerCompanion.Empty) {
                    // NavigationActions variant 22 over the controller. Apart from the group key,
                    // the variant number is the only difference from the editor branch's action,
                    // which uses 12.
                    rememberedAction = new NavigationActions(navHostController, 22);
                    composerImpl.updateRememberedValue(rememberedAction);
                }
                Function0 onBack = (Function0) rememberedAction;
                composerImpl.end(false);
                // This screen takes one more trailing int argument than the other screens here,
                // passed as 0.
                EditProfileScreenKt.EditProfileScreen(editProfileViewModel, onBack, composerImpl, 0, 0);
                return Unit.INSTANCE;
            }
            case 5: {
                AnimatedScope animatedScope = (AnimatedScope) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                CommonHelpers.checkNavEntry((Number) obj4, animatedScope, "$this$composable", navBackStackEntry, "it");
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = StoreOwnerLocals.current(composerImpl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelFactory factory = ViewModelFactories.create(owner, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                // Resolves a DetailsViewModel through the same owner, factory and extras steps.
                ViewModel viewModel = CountryPickerSheet.obtainViewModel(DetailsViewModel.class, owner, null, factory, owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE, composerImpl);
                composerImpl.end(false);
                composerImpl.end(false);
                DetailsViewModel detailsViewModel = (DetailsViewModel) viewModel;
                composerImpl.startReplaceGroup(1015878589);
                NavHostController navHostController = this.navController;
                boolean controllerChanged = composerImpl.changed(navHostController);
                Object rememberedAction = composerImpl.rememberedValue();
                if (controllerChanged || rememberedAction == ComposerCompanion.Empty) {
                    // The details back action is NavigationActions variant 23, remembered with the
                    // same controller key.
                    rememberedAction = new NavigationActions(navHostController, 23);
                    composerImpl.updateRememberedValue(rememberedAction);
                }
                Function0 onBack = (Function0) rememberedAction;
                composerImpl.end(false);
                DetailsScreenKt.DetailsScreen(detailsViewModel, onBack, composerImpl, 0);
                return Unit.INSTANCE;
            }
            case 6: {
                AnimatedScope animatedScope = (AnimatedScope) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                CommonHelpers.checkNavEntry((Number) obj4, animatedScope, "$this$composable", navBackStackEntry, "it");
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = StoreOwnerLocals.current(composerImpl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelFactory factory = ViewModelFactories.create(owner, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                // The ThemeViewModel lookup follows the same steps as the branches above.
                ViewModel viewModel = CountryPickerSheet.obtainViewModel(ThemeViewModel.class, owner, null, factory, owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE, composerImpl);
                composerImpl.end(false);
                composerImpl.end(false);
                ThemeViewModel themeViewModel = (ThemeViewModel) viewModel;
                composerImpl.startReplaceGroup(-1624664372);
                NavHostController navHostController = this.navController;
                boolean controllerChanged = composerImpl.changed(navHostController);
                Object rememberedAction = composerImpl.rememberedValue();
                if (controllerChanged || rememberedAction == ComposerCompanion.Empty) {
                    // From here on the back actions come from NavActions rather than
                    // NavigationActions, still keyed on the controller. This one uses variant 21.
                    rememberedAction = new NavActions(navHostController, 21);
                    composerImpl.updateRememberedValue(rememberedAction);
                }
                Function0 onBack = (Function0) rememberedAction;
                composerImpl.end(false);
                ComposeHelpers.ThemeScreen(themeViewModel, onBack, composerImpl, 0);
                return Unit.INSTANCE;
            }
            case 7: {
                AnimatedScope animatedScope = (AnimatedScope) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                CommonHelpers.checkNavEntry((Number) obj4, animatedScope, "$this$composable", navBackStackEntry, "it");
                // URL branches skip the view model lookup entirely. Besides the controller, their
                // only composition input is the Android Context read from LocalContext.
                ColorScheme localContext = AndroidCompositionLocals_androidKt.LocalContext;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The cast assumes the local holds a Context. consume reads it for the current
                // position in the composition.
                Context context = (Context) composerImpl.consume(localContext);
                composerImpl.startReplaceGroup(-1624652404);
                NavHostController navHostController = this.navController;
                boolean controllerChanged = composerImpl.changed(navHostController);
                Object rememberedAction = composerImpl.rememberedValue();
                if (controllerChanged || rememberedAction == ComposerCompanion.Empty) {
                    // NavActions variant 22 backs this branch's back action. Note that it is the
                    // NavActions class, not the NavigationActions variant 22 used by the
                    // edit-profile branch.
                    rememberedAction = new NavActions(navHostController, 22);
                    composerImpl.updateRememberedValue(rememberedAction);
                }
                Function0 onBack = (Function0) rememberedAction;
                composerImpl.end(false);
                composerImpl.startReplaceGroup(-1624649838);
                // The error handler is remembered in its own group and keyed on the animated
                // scope, not the controller. It is rebuilt only when a different scope arrives or
                // its slot is empty, independently of the back action.
                boolean scopeChanged = composerImpl.changed(animatedScope);
                Object rememberedHandler = composerImpl.rememberedValue();
                if (scopeChanged || rememberedHandler == ComposerCompanion.Empty) {
                    // ExceptionLogger is built around the animated scope with variant 3. Branches
                    // 9, 10, 11 and the default use 4, 5, 6 and 7 in turn.
                    rememberedHandler = new ExceptionLogger(animatedScope, 3);
                    composerImpl.updateRememberedValue(rememberedHandler);
                }
                Function1 onError = (Function1) rememberedHandler;
                composerImpl.end(false);
                // OpenUrlEffect gets the context, a fixed target string, the back action and the
                // error handler. The final argument, 48, is the same in every URL branch.
                ComposeUtilsKt.OpenUrlEffect(context, "https://help.studio.example/", onBack, onError, composerImpl, 48);
                return Unit.INSTANCE;
            }
            case 8: {
                AnimatedScope animatedScope = (AnimatedScope) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                CommonHelpers.checkNavEntry((Number) obj4, animatedScope, "$this$composable", navBackStackEntry, "it");
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = StoreOwnerLocals.current(composerImpl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelFactory factory = ViewModelFactories.create(owner, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                // PaywallViewModel lookup, identical in shape to the other view-model branches.
                ViewModel viewModel = CountryPickerSheet.obtainViewModel(PaywallViewModel.class, owner, null, factory, owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE, composerImpl);
                composerImpl.end(false);
                composerImpl.end(false);
                PaywallViewModel paywallViewModel = (PaywallViewModel) viewModel;
                composerImpl.startReplaceGroup(1693036007);
                NavHostController navHostController = this.navController;
                boolean controllerChanged = composerImpl.changed(navHostController);
                Object rememberedAction = composerImpl.rememberedValue();
                if (controllerChanged || rememberedAction == ComposerCompanion.Empty) {
                    // NavActions variant 28 supplies the paywall's back action.
                    rememberedAction = new NavActions(navHostController, 28);
                    composerImpl.updateRememberedValue(rememberedAction);
                }
                Function0 onBack = (Function0) rememberedAction;
                composerImpl.end(false);
                // The paywall screen gets the view model and the remembered action, matching the
                // editor and details branches.
                ActionRunnerKt.PaywallScreen(paywallViewModel, onBack, composerImpl, 0);
                return Unit.INSTANCE;
            }
            case 9: {
                AnimatedScope animatedScope = (AnimatedScope) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                CommonHelpers.checkNavEntry((Number) obj4, animatedScope, "$this$composable", navBackStackEntry, "it");
                ColorScheme localContext = AndroidCompositionLocals_androidKt.LocalContext;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                Context context = (Context) composerImpl.consume(localContext);
                composerImpl.startReplaceGroup(1693047783);
                NavHostController navHostController = this.navController;
                boolean controllerChanged = composerImpl.changed(navHostController);
                Object rememberedAction = composerImpl.rememberedValue();
                if (controllerChanged || rememberedAction == ComposerCompanion.Empty) {
                    // NavActions variant 29 here. The remaining URL branches switch to
                    // DetailsNavActions with variants 0, 1 and 2.
                    rememberedAction = new NavActions(navHostController, 29);
                    composerImpl.updateRememberedValue(rememberedAction);
                }
                Function0 onBack = (Function0) rememberedAction;
                composerImpl.end(false);
                composerImpl.startReplaceGroup(1693051598);
                boolean scopeChanged = composerImpl.changed(animatedScope);
                Object rememberedHandler = composerImpl.rememberedValue();
                if (scopeChanged || rememberedHandler == ComposerCompanion.Empty) {
                    // Handler variant 4, keyed on the animated scope as in branch 7.
                    rememberedHandler = new ExceptionLogger(animatedScope, 4);
                    composerImpl.updateRememberedValue(rememberedHandler);
                }
                Function1 onError = (Function1) rememberedHandler;
                composerImpl.end(false);
                // Same effect call as branch 7 with a different fixed target. Only the group keys,
                // the action variant and the handler variant differ.
                ComposeUtilsKt.OpenUrlEffect(context, "https://studio.example/terms", onBack, onError, composerImpl, 48);
                return Unit.INSTANCE;
            }
            case 10: {
                AnimatedScope animatedScope = (AnimatedScope) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                CommonHelpers.checkNavEntry((Number) obj4, animatedScope, "$this$composable", navBackStackEntry, "it");
                ColorScheme localContext = AndroidCompositionLocals_androidKt.LocalContext;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                Context context = (Context) composerImpl.consume(localContext);
                composerImpl.startReplaceGroup(1693063911);
                NavHostController navHostController = this.navController;
                boolean controllerChanged = composerImpl.changed(navHostController);
                Object rememberedAction = composerImpl.rememberedValue();
                if (controllerChanged || rememberedAction == ComposerCompanion.Empty) {
                    // DetailsNavActions variant 0 supplies the back action for this branch.
                    rememberedAction = new DetailsNavActions(navHostController, 0);
                    composerImpl.updateRememberedValue(rememberedAction);
                }
                Function0 onBack = (Function0) rememberedAction;
                composerImpl.end(false);
                composerImpl.startReplaceGroup(1693067726);
                boolean scopeChanged = composerImpl.changed(animatedScope);
                Object rememberedHandler = composerImpl.rememberedValue();
                if (scopeChanged || rememberedHandler == ComposerCompanion.Empty) {
                    // Handler variant 5, again rebuilt only when the animated scope changes.
                    rememberedHandler = new ExceptionLogger(animatedScope, 5);
                    composerImpl.updateRememberedValue(rememberedHandler);
                }
                Function1 onError = (Function1) rememberedHandler;
                composerImpl.end(false);
                ComposeUtilsKt.OpenUrlEffect(context, "https://studio.example/privacy", onBack, onError, composerImpl, 48);
                return Unit.INSTANCE;
            }
            case 11: {
                AnimatedScope animatedScope = (AnimatedScope) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                CommonHelpers.checkNavEntry((Number) obj4, animatedScope, "$this$composable", navBackStackEntry, "it");
                ColorScheme localContext = AndroidCompositionLocals_androidKt.LocalContext;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                Context context = (Context) composerImpl.consume(localContext);
                composerImpl.startReplaceGroup(1693079879);
                NavHostController navHostController = this.navController;
                boolean controllerChanged = composerImpl.changed(navHostController);
                Object rememberedAction = composerImpl.rememberedValue();
                if (controllerChanged || rememberedAction == ComposerCompanion.Empty) {
                    // DetailsNavActions variant 1, remembered against the controller.
                    rememberedAction = new DetailsNavActions(navHostController, 1);
                    composerImpl.updateRememberedValue(rememberedAction);
                }
                Function0 onBack = (Function0) rememberedAction;
                composerImpl.end(false);
                composerImpl.startReplaceGroup(1693083705);
                boolean scopeChanged = composerImpl.changed(animatedScope);
                Object rememberedHandler = composerImpl.rememberedValue();
                if (scopeChanged || rememberedHandler == ComposerCompanion.Empty) {
                    // Handler variant 6 for this branch.
                    rememberedHandler = new ExceptionLogger(animatedScope, 6);
                    composerImpl.updateRememberedValue(rememberedHandler);
                }
                Function1 onError = (Function1) rememberedHandler;
                composerImpl.end(false);
                // The target here uses the mailto scheme rather than a web address, yet it goes
                // through OpenUrlEffect like the other targets.
                ComposeUtilsKt.OpenUrlEffect(context, "mailto:support@studio.example", onBack, onError, composerImpl, 48);
                return Unit.INSTANCE;
            }
            // Reached for any routeId without its own case, so an unexpected id still renders this
            // URL destination instead of failing.
            default: {
                AnimatedScope animatedScope = (AnimatedScope) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                CommonHelpers.checkNavEntry((Number) obj4, animatedScope, "$this$composable", navBackStackEntry, "it");
                ColorScheme localContext = AndroidCompositionLocals_androidKt.LocalContext;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                Context context = (Context) composerImpl.consume(localContext);
                composerImpl.startReplaceGroup(1693096263);
                NavHostController navHostController = this.navController;
                boolean controllerChanged = composerImpl.changed(navHostController);
                Object rememberedAction = composerImpl.rememberedValue();
                if (controllerChanged || rememberedAction == ComposerCompanion.Empty) {
                    // DetailsNavActions variant 2, the last of the three used by the trailing URL
                    // branches.
                    rememberedAction = new DetailsNavActions(navHostController, 2);
                    composerImpl.updateRememberedValue(rememberedAction);
                }
                Function0 onBack = (Function0) rememberedAction;
                composerImpl.end(false);
                composerImpl.startReplaceGroup(1693100089);
                boolean scopeChanged = composerImpl.changed(animatedScope);
                Object rememberedHandler = composerImpl.rememberedValue();
                if (scopeChanged || rememberedHandler == ComposerCompanion.Empty) {
                    // Handler variant 7, the highest of the ExceptionLogger variants used here.
                    rememberedHandler = new ExceptionLogger(animatedScope, 7);
                    composerImpl.updateRememberedValue(rememberedHandler);
                }
                Function1 onError = (Function1) rememberedHandler;
                composerImpl.end(false);
                // A final fixed target. As in every branch, Unit is returned once the effect call
                // has been made.
                ComposeUtilsKt.OpenUrlEffect(context, "https://studio.example/account", onBack, onError, composerImpl, 48);
                return Unit.INSTANCE;
            }
        }
    }
}
