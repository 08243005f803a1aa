/*
 * Adapts an ArrayList to a one-argument function. invoke casts its argument to Number and uses
 * intValue as an index for get on items. Every variant, including any value outside 0 to 4, does
 * the same read, and the call returns null.
 */
package app.workspaces.ui;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

// Reads the item at the given index; the item itself is discarded.
public final class ListItemAccessor implements Function1 {
    public final int variant;
    public final ArrayList items;

    public ListItemAccessor(ArrayList arrayList, int i) {
        this.variant = i;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        // An index outside 0 to size minus 1 makes ArrayList.get throw IndexOutOfBoundsException.
        // A null or non-Number argument throws before any read.
        switch (this.variant) {
            case 0:
                this.items.get(((Number) obj).intValue());
                break;
            case 1:
                this.items.get(((Number) obj).intValue());
                break;
            case 2:
                this.items.get(((Number) obj).intValue());
                break;
            case 3:
                this.items.get(((Number) obj).intValue());
                break;
            case 4:
                this.items.get(((Number) obj).intValue());
                break;
            default:
                this.items.get(((Number) obj).intValue());
                break;
        }
        return null;
    }
}
