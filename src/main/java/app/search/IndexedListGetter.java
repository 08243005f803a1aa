/*
 * Takes a numeric argument, converts it to an int index and reads that position of the held list,
 * returning null from invoke in every branch. The kind tag selects among identical branches, and
 * kinds other than 0 to 4 reach the code after the switch, which does the same.
 */
package app.search;

import java.util.List;

public final class IndexedListGetter implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final List items;

    public IndexedListGetter(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object value) {
        int currentKind = this.kind;
        List list = this.items;
        switch (currentKind) {
            case 0: {
                // A non-Number argument throws ClassCastException here; a Long such as 3L becomes
                // 3, and an index outside 0..size-1 makes get throw IndexOutOfBoundsException.
                int index = ((Number) value).intValue();
                list.get(index);
                return null;
            }
            case 1: {
                int index = ((Number) value).intValue();
                list.get(index);
                return null;
            }
            case 2: {
                int index = ((Number) value).intValue();
                list.get(index);
                return null;
            }
            case 3: {
                int index = ((Number) value).intValue();
                list.get(index);
                return null;
            }
            case 4: {
                int index = ((Number) value).intValue();
                list.get(index);
                return null;
            }
        }

        int index = ((Number) value).intValue();
        list.get(index);
        return null;
    }
}
