/*
 * Subclasses I_2, passing its int constructor argument unchanged to the superclass.
 */
package android.support.v4.media.session;

import R4.I_2;

public final class h_2 extends I_2 {
    public h_2(int i) {
        super(i);
    }
}
