/*
 * Stateless value type: it has no fields, so every instance equals every other, all share the hash
 * of false, and each prints as a not-loading UiState.
 */
package uistate;

public final class UiStateLoaded {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiStateLoaded)) {
            return false;
        }
        ((UiStateLoaded) obj).getClass();
        // Nothing is left to compare once the types match, so any two instances are equal.
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "UiState(loading=false)";
    }
}
