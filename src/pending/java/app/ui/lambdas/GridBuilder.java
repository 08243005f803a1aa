/*
 * Collects grid items while it is being constructed. The constructor builds a scope state and an
 * empty ItemKeyMapping, then runs the content function with this builder, which registers items
 * through addItem. getItemProvider then hands the filled mapping to ShortcutBuilder callers.
 */
package app.ui.lambdas;

import functions.Function1;

import lambdas.ComposableBlock;

import app.lambdas.ItemKeyMapping;
import app.lambdas.ShortcutBuilder;

public final class GridBuilder extends ShortcutBuilder implements EmptySlots {
    public final ItemKeyMapping itemProvider;
    public final GridScopeState scopeState;

    public boolean flush;
    /**
     * Shared by every added item; the same instance becomes each GridItemKey's content.
     */
    public static final FlowCollectorWrapper EMPTY_KEY_FACTORY = new FlowCollectorWrapper(0);

    public GridBuilder(Function1 content) {
        GridScopeState gridScope;
        gridScope = new GridScopeState(this);
        this.scopeState = gridScope;
        // Must be assigned before content runs, because content receives this builder and addItem
        // writes to this mapping.
        this.itemProvider = new ItemKeyMapping(0, (byte) 0);
        content.invoke(this);
    }

    @Override // app.lambdas.ShortcutBuilder
public final ItemKeyMapping getItemProvider() {
        return this.itemProvider;
    }

    public final void addItem(int type, Function1 key, ComposableBlock id) {
        // key is stored as the item's type function and id as its state; the slot item is null.
        GridItemKey item_key = new GridItemKey(null, EMPTY_KEY_FACTORY, key, id);
        this.itemProvider.add(type, item_key);
    }
}
