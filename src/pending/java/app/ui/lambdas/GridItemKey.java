/*
 * Item entry made by the grid builder. getType returns the type function given at construction,
 * the content function and composable state are kept as fields, and getKey always returns null.
 */
package app.ui.lambdas;

import functions.Function1;
import functions.Function2;

import lambdas.ComposableBlock;

import lazylayout.ItemKeySource;

public final class GridItemKey implements ItemKeySource {
    public final ComposableBlock state;

    public final Function2 content;
    public final Function1 type;

    public GridItemKey(SlotItem slotItem, Function2 emptyKeyFactory, Function1 type, ComposableBlock state) {
        this.content = emptyKeyFactory;
        this.type = type;
        this.state = state;
    }

    @Override // lazylayout.ItemKeySource
public final Function1 getKey() {
        return null;
    }

    @Override // lazylayout.ItemKeySource
public final Function1 getType() {
        return this.type;
    }
}
