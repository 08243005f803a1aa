/*
 * Builds d_2 wrappers around PreviewContent's PLAIN, DEBUG and STRICT objects when the class
 * loads, and keeps only the first two in fields.
 */
package app.compose.content;

import k1.d_2;

public abstract class ComposableLambdas {

    public static final d_2 DEFAULT_LAMBDA;
    public static final d_2 ALT_LAMBDA;

    static {
        DEFAULT_LAMBDA = new d_2(
                PreviewContent.PLAIN, false, 1586528455);
        ALT_LAMBDA = new d_2(
                PreviewContent.DEBUG, false, -1439893978);
        new d_2(
                PreviewContent.STRICT, false, 197217891);
    }
}
