/*
 * A SortableValue whose size is the fixed number given at construction and that ignores every
 * transformation applied to it.
 */
package app.sort;

import java.util.Comparator;

public final class StaticValue extends SortableValue {
    public final int value;

    public StaticValue(int value) {
        this.value = value;
    }

    /**
     * take, sortBy, filterBy and reverse all return this same instance, so any chain of them keeps
     * size() equal to value; for example, new StaticValue(5).take(0, 2).size() is still 5.
     */
    @Override
    public final SortableValue take(int offset, int limit) {
        return this;
    }

    @Override
    public final SortableValue sortBy(Object ascending, Object aggregateOp, Comparator comparator) {
        return this;
    }

    @Override
    public final SortableValue filterBy(boolean propagate, boolean conflate) {
        return this;
    }

    @Override
    public final SortableValue reverse(boolean reverse, boolean sort) {
        return this;
    }

    @Override
    public final int size() {
        return this.value;
    }
}
