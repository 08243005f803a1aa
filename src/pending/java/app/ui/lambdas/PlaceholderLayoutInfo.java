/*
 * LayoutInfoProvider that reports nothing. For every kind, the constructor calls
 * CollectionUtils.prepare and stores the shared EmptyMap, getViewportMap returns that map, reset
 * does nothing, and width and height are 0. The kind is recorded, but no branch behaves
 * differently, so instances of any kind act alike; GridDefaults uses kind 0.
 */
package app.ui.lambdas;

import collections.CollectionUtils;
import collections.EmptyMap;

import measure.LayoutInfoProvider;

import java.util.Map;

public final class PlaceholderLayoutInfo implements LayoutInfoProvider {
    public final EmptyMap emptyMap;
    public final int kind;

    public PlaceholderLayoutInfo(int i1) {
        this.kind = i1;
        // Each branch runs the same two steps, and the default branch covers every other int, so
        // emptyMap is assigned for any kind.
        switch (i1) {
            case 1:
                CollectionUtils.prepare();
                this.emptyMap = EmptyMap.INSTANCE;
                return;
            case 2:
                CollectionUtils.prepare();
                this.emptyMap = EmptyMap.INSTANCE;
                return;
            default:
                CollectionUtils.prepare();
                this.emptyMap = EmptyMap.INSTANCE;
                return;
        }
    }

    private final void place() {
    }

    private final void prefetch() {
    }

    private final void flush() {
    }

    @Override // measure.LayoutInfoProvider
public Map getViewportMap() {
        // Every branch returns the same EmptyMap instance stored by the constructor.
        switch (this.kind) {
            case 0:
                return this.emptyMap;
            case 1:
                return this.emptyMap;
            default:
                return this.emptyMap;
        }
    }

    @Override // measure.LayoutInfoProvider
public void reset() {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override // measure.LayoutInfoProvider
public int getHeight() {
        // Height and width are 0 for every kind.
        switch (this.kind) {
            case 0:
                return 0;
            case 1:
                return 0;
            default:
                return 0;
        }
    }

    @Override // measure.LayoutInfoProvider
public int getWidth() {
        switch (this.kind) {
            case 0:
                return 0;
            case 1:
                return 0;
            default:
                return 0;
        }
    }
}
