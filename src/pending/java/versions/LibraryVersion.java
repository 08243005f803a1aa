package versions;

/**
 * Represents a library with its name and version.
 *
 * @property libraryName The name of the library.
 * @property version The version of the library.
 */
public final class LibraryVersion {
    /**
     * Not null-checked by the constructor; equals and hashCode call methods on it, so a null name
     * makes them throw.
     */
    public final String libraryName;
    public final String version;

    /**
     * Create an instance of LibraryVersion.
     */
    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only the version is rejected when null; the name is stored as given.
        if (version == null) {
            throw new NullPointerException("Null version");
        } else {
            this.version = version;
        }
    }

    /**
     * Compares this LibraryVersion object with another for equality.
     *
     * @param other The object to compare with the current LibraryVersion.
     * @return true if the objects are equal; otherwise, false.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof LibraryVersion) {
            LibraryVersion otherLibraryVersion = (LibraryVersion) other;
            // Both fields must match by value; identity and subclass checks are not needed because
            // the class is final.
            if (this.libraryName.equals(otherLibraryVersion.libraryName) &&
                    this.version.equals(otherLibraryVersion.version)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calculates a hash code value for the LibraryVersion object.
     *
     * This method generates an integer hash code based on the `libraryName`
     * and `version` properties of the object using a combination of
     * their individual hash codes, XOR operations, and multiplication
     * with a fixed prime number.
     *
     * @return The hash code value calculated from the object's properties.
     */
    @Override
    public final int hashCode() {
        // Mixes the name hash with a constant, scales it by a prime, then folds in the version
        // hash, so equal objects always hash alike.
        return (((this.libraryName.hashCode() ^ 0xF4243) * 1000003) ^ this.version.hashCode());
    }

    /**
     * Generates a string representation of the LibraryVersion object.
     *
     * @return A string containing the library name and version in a structured format.
     */
    @Override
    public final String toString() {
        StringBuilder inner = new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version=");
        return com.revenuecat.purchases.ui.revenuecatui.components.a_2.n(inner, this.version, "}");
    }
}
