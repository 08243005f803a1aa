/*
 * Keeps a single ServiceFactory given to the constructor; nothing else.
 */
package app.di;

public final class HolderG {
    public final ServiceFactory holder;

    public HolderG(ServiceFactory factory) {
        this.holder = factory;
    }
}
