/*
 * Wraps an immutable list as a one-argument function that takes a Number, unboxes it to an int
 * index, reads the element at that index, discards it and returns null.
 */
package app.picker;

import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.ImmutableList;

public final class IndexConsumer implements Function1 {
    public final int kind;

    public final ImmutableList items;

    public IndexConsumer(ImmutableList items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object flowCollector) {
        // Both branches do the same work for every kind value, so kind does not change the result;
        // an index that does not fit the list fails in the list lookup.
        switch (this.kind) {
            case 0:
                int intValue = ((Number) flowCollector).intValue();
                this.items.get(intValue);
                return null;
            default:
                int intValue2 = ((Number) flowCollector).intValue();
                this.items.get(intValue2);
                return null;
        }
    }
}
