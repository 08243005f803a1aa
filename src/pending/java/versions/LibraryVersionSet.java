package versions;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Builds a description string from a fixed set of library versions
 * and the versions registered in a shared store.
 */
public final class LibraryVersionSet {
    /**
     * Computed once at construction; later changes to the passed set are not reflected here.
     */
    public final String description;
    public final SongApi store;

    /**
     * Create [LibraryVersionSet] instance
     */
    public LibraryVersionSet(Set set, SongApi store) {
        this.description = pairsToString(set);
        this.store = store;
    }

    /**
     * Convert a set of LibraryVersion instances into a formatted string.
     *
     * @param set A set of LibraryVersion objects.
     * @return A formatted string representing the input set of library versions.
     */
    public static String pairsToString(Set set) {
        // Renders each entry as "name/version", separated by single spaces with no trailing space;
        // an empty set gives "".
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion pair = (LibraryVersion) it.next();
            sb.append(pair.libraryName);
            sb.append('/');
            sb.append(pair.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    /**
     * Generates a description that combines the static description of the instance with any dynamically added information.
     *
     * @return A string describing the instance, including both static and dynamic elements.
     */
    public final String describe() {
        SongApi store = this.store;
        Set registered;
        // Reads under the store's own lock so a concurrent register does not race the snapshot.
        synchronized ((HashSet) store.libraryVersions) {
            registered = Collections.unmodifiableSet((HashSet) store.libraryVersions);
        }
        boolean empty = registered.isEmpty();
        String staticDescription = this.description;
        // With nothing registered the static part is returned alone, avoiding a dangling space.
        if (empty) {
            return staticDescription;
        }
        StringBuilder sb = new StringBuilder().append(staticDescription).append(' ');
        Set registeredAgain;
        // The set is read a second time, so entries added between the two reads still appear.
        synchronized ((HashSet) store.libraryVersions) {
            registeredAgain = Collections.unmodifiableSet((HashSet) store.libraryVersions);
            sb.append(pairsToString(registeredAgain));
        }
        return sb.toString();
    }
}
