package app.sort;

import java.util.Comparator;

/**
 * A value that can be narrowed, sorted, filtered and reversed, each step giving a new value, and
 * that reports its size. Its shape is the one its implementation StaticValue overrides.
 */
public abstract class SortableValue {

    public abstract SortableValue take(int offset, int limit);

    public abstract SortableValue sortBy(Object ascending, Object aggregateOp, Comparator comparator);

    public abstract SortableValue filterBy(boolean propagate, boolean conflate);

    public abstract SortableValue reverse(boolean reverse, boolean sort);

    public abstract int size();
}
