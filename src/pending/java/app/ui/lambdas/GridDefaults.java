/*
 * Provides a shared default grid layout info, built once in the static initializer from
 * placeholder and empty values, and a composable helper that remembers a saveable GridState.
 */
package app.ui.lambdas;

import collections.EmptyExitTransition;

import common.EmptyContext;

import coroutines.CoroutineScope;

import densityconfig.DensityDefaults;

import dispatch.CoroutineLauncher;

import functions.Function0;

import gestures.Orientation;

import repository.ClipsRepository;

import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;

import saveable.SaveableHelpers;

import unit.DensityScale;

public abstract class GridDefaults {
    public static final ProfileClickLambda DEFAULTS;

    static {
        PlaceholderLayoutInfo LayoutInfoProvider2 = new PlaceholderLayoutInfo(0);
        EmptyExitTransition emptyExitTransition = EmptyExitTransition.INSTANCE;
        Orientation scrollableState = Orientation.Vertical;
        DensityScale density = DensityDefaults.create();
        CoroutineScope coroutineScope = CoroutineLauncher.createScope(EmptyContext.INSTANCE);
        // Built from a placeholder layout provider, an empty exit transition, vertical
        // orientation, default density, a scope on an empty context and two CreateOption values;
        // the other arguments are zeros, nulls and false.
        ProfileClickLambda layoutInfo = new ProfileClickLambda(null, 0, false, 0.0f, LayoutInfoProvider2, 0.0f, false, coroutineScope, density, 0, new CreateOption(1), new CreateOption(2), emptyExitTransition, 0, 0, 0, scrollableState, 0, 0);
        DEFAULTS = layoutInfo;
    }

    /**
     * Remembers a GridState that GridState.SAVER saves and restores. The initial state comes from
     * IndexedSupplier kind 0, which builds GridState(0, 0).
     */
    public static final GridState rememberGridState(Composer invoker) {
        Object[] keys = new Object[0];
        ClipsRepository clipsRepository = GridState.SAVER;
        // Each check compares the constant 0 with the value the composer stored in that slot.
        // After the first composition both match, so invalid stays false and the remembered
        // supplier is reused.
        boolean invalid = ((ComposerImpl) invoker).changedInt(0) | ((ComposerImpl) invoker).changedInt(0);
        ComposerImpl composerImpl = (ComposerImpl) invoker;
        Object cached = composerImpl.rememberedValue();
        // On first composition the slot holds EMPTY, so the supplier is created and stored once.
        if (invalid || cached == ComposerCompanion.EMPTY) {
            cached = new IndexedSupplier(0);
            composerImpl.updateRememberedValue(cached);
        }
        // keys is empty, so no key change resets the saved state.
        return (GridState) SaveableHelpers.rememberSaveable(keys, clipsRepository, (Function0) cached, composerImpl, 0);
    }
}
