/*
 * Holds one shared d_2 built from the kind 0 icon content.
 */
package app.layout.constraints;

import k1.d_2;

public abstract class NextButtonLambdas {
    public static final d_2 nextLambda =
            new d_2(IconButtonContent.nextIcon, false, 373506251);
}
