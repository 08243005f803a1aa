/*
 * Supplies sized entries: resolve takes a Completion, and defaultEntry is an interface constant
 * set once, when the interface initializes, from createDefaultEntry.
 */
package app.size;

import coroutine.Completion;

public interface EntryProvider {
    RealSizeResolver defaultEntry = createDefaultEntry();

    static RealSizeResolver createDefaultEntry() {
        Size2 original = Size2.ORIGINAL;
        return new RealSizeResolver();
    }

    Object resolve(Completion completion);
}
