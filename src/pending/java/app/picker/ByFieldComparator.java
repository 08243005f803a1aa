package app.picker;

import phone.Country;

import java.util.Comparator;

/**
 * Orders countries by name.
 */
public final class ByFieldComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return icons.IconComposable.compareValues(((Country) obj).name, ((Country) obj2).name);
    }
}
