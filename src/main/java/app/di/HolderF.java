/*
 * Wraps one ServiceFactory, fixed at construction, in a public final field.
 */
package app.di;

public final class HolderF {
    public final ServiceFactory holder;

    public HolderF(ServiceFactory value) {
        this.holder = value;
    }
}
