/*
 * Captures the nineteen arguments of ScreenLayout.searchScreenLauncher and its two change masks,
 * and makes that call again each time it is invoked with a Composer. Values are forwarded as
 * stored, and only the masks are normalized. Many parameters are Function0 or Function1 sitting
 * side by side, so the constructor, the fields and the call in invoke have to keep the same order.
 * A reordering would compile cleanly and route actions to the wrong slots.
 */
package app.ui.components;

import app.hooks.LocalHookData;

import app.ui.compose2.ComposeItemModel;

import runtime.Composer;

import runtime.ComposerUtils;

import state.StateHolder;

import core.Unit;

import layouts.ScreenLayout;

import functions.Function0;

import functions.Function1;

import functions.Function2;

public final class SearchScreenLauncher implements Function2 {

    public final ComposeItemModel model;

    public final StateHolder state;

    public final Function0 onOpen;

    public final Function0 onClose;

    /**
     * Despite its name, this holds the whole LocalHookData and passes it on as is.
     */
    public final LocalHookData clip;

    public final long timestamp;

    public final String title;

    public final Function1 onSelect;

    public final Function0 onLongPress;

    public final boolean selected;

    public final Function0 onAction;

    public final Function0 onRefresh;

    public final Function0 onExpand;

    public final Function0 onCollapse;

    public final Function0 onDrag;

    public final Function0 onDrop;

    public final boolean enabled;

    public final Function1 onReorder;

    public final Function0 trailing;

    /**
     * First change mask, whose low bit is set before it is normalized.
     */
    public final int changed;

    /**
     * Second change mask, normalized as stored without the low bit being set.
     */
    public final int changedHigh;

    public SearchScreenLauncher(ComposeItemModel model, StateHolder state, Function0 onOpen, Function0 onClose, LocalHookData clip, long timestamp, String title, Function1 onSelect, Function0 onLongPress, boolean selected, Function0 onAction, Function0 onRefresh, Function0 onExpand, Function0 onCollapse, Function0 onDrag, Function0 onDrop, boolean enabled, Function1 onReorder, Function0 trailing, int changed, int changedHigh) {
        this.model = model;
        this.state = state;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.clip = clip;
        this.timestamp = timestamp;
        this.title = title;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.selected = selected;
        this.onAction = onAction;
        this.onRefresh = onRefresh;
        this.onExpand = onExpand;
        this.onCollapse = onCollapse;
        this.onDrag = onDrag;
        this.onDrop = onDrop;
        this.enabled = enabled;
        this.onReorder = onReorder;
        this.trailing = trailing;
        this.changed = changed;
        this.changedHigh = changedHigh;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Composer call's own mask is only unboxed, never read, and the captured masks are
        // used in its place.
        int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        int changedFlagsHigh = ComposerUtils.updateChangedFlags(this.changedHigh);
        ScreenLayout.searchScreenLauncher(this.model, this.state, this.onOpen, this.onClose, this.clip, this.timestamp, this.title, this.onSelect, this.onLongPress, this.selected, this.onAction, this.onRefresh, this.onExpand, this.onCollapse, this.onDrag, this.onDrop, this.enabled, this.onReorder, this.trailing, composer, changedFlags, changedFlagsHigh);
        return Unit.INSTANCE;
    }
}
