/*
 * Captures every argument of ScreenLayout.searchScreenContent, nineteen values plus two change
 * masks, and replays the call when invoked with a Composer. This fits the call to the two-argument
 * composable shape. Only the masks are changed before the call. The argument order in invoke must
 * stay in step with both the constructor and the target signature. Many neighboring parameters
 * share the type Function0, so a swap would still compile and would wire the wrong callback.
 */
package app.ui.components;

import app.hooks.LocalHookData;

import app.ui.compose2.ComposeItemModel;

import runtime.Composer;

import runtime.ComposerUtils;

import core.Unit;

import layouts.ScreenLayout;

import functions.Function0;

import functions.Function1;

import functions.Function2;

public final class SearchScreenContent implements Function2 {

    public final LocalHookData state;

    public final ComposeItemModel model;

    public final long timestamp;

    public final boolean selected;

    public final boolean expanded;

    public final boolean enabled;

    public final Function0 onSearch;

    public final Function0 onClear;

    public final Function0 onBack;

    public final Function0 onSelect;

    public final Function0 onRetry;

    public final Function0 onDismiss;

    public final Function1 onQueryChange;

    public final Function1 onSubmit;

    public final Function0 onScroll;

    public final Function0 onItemClick;

    public final Function0 onToggle;

    public final Function0 onFocus;

    public final String query;

    /**
     * First change mask, whose low bit is set before it is normalized.
     */
    public final int changed;

    /**
     * Second change mask, normalized without setting the low bit, unlike changed.
     */
    public final int changedHigh;

    public SearchScreenContent(LocalHookData state, ComposeItemModel model, long timestamp, boolean selected, boolean expanded, boolean enabled, Function0 onSearch, Function0 onClear, Function0 onBack, Function0 onSelect, Function0 onRetry, Function0 onDismiss, Function1 onQueryChange, Function1 onSubmit, Function0 onScroll, Function0 onItemClick, Function0 onToggle, Function0 onFocus, String query, int changed, int changedHigh) {
        this.state = state;
        this.model = model;
        this.timestamp = timestamp;
        this.selected = selected;
        this.expanded = expanded;
        this.enabled = enabled;
        this.onSearch = onSearch;
        this.onClear = onClear;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.onQueryChange = onQueryChange;
        this.onSubmit = onSubmit;
        this.onScroll = onScroll;
        this.onItemClick = onItemClick;
        this.onToggle = onToggle;
        this.onFocus = onFocus;
        this.query = query;
        this.changed = changed;
        this.changedHigh = changedHigh;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming mask from the Composer call is only unboxed, and only the two captured
        // masks reach the target.
        int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        int changedFlagsHigh = ComposerUtils.updateChangedFlags(this.changedHigh);
        // Passing the arguments in the same order as the fields keeps this call in step with the
        // constructor.
        ScreenLayout.searchScreenContent(this.state, this.model, this.timestamp, this.selected, this.expanded, this.enabled, this.onSearch, this.onClear, this.onBack, this.onSelect, this.onRetry, this.onDismiss, this.onQueryChange, this.onSubmit, this.onScroll, this.onItemClick, this.onToggle, this.onFocus, this.query, composer, changedFlags, changedFlagsHigh);
        return Unit.INSTANCE;
    }
}
