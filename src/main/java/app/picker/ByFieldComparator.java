/*
 * Orders Country objects by name using Kotlin's compareValues, which sorts a null name before any
 * non-null one; an argument that is not a Country fails the cast with ClassCastException.
 */
package app.picker;

import phone.Country;

import java.util.Comparator;

public final class ByFieldComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((Country) obj).getName(), ((Country) obj2).getName());
    }
}
