/*
 * Immutable named encoding whose equality, hash and text form depend only on the name; a null name
 * is rejected when it is built.
 */
package core.events;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Encoding)) return false;
        return this.name.equals(((Encoding) other).name);
    }

    @Override
    public int hashCode() {
        // Starts from 1 times 1000003 and XORs in the name's hash, so the name "a" (hash 97) gives
        // 999970.
        int h = 1;
        h *= 1000003;
        h ^= this.name.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}
