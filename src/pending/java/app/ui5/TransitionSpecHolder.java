/*
 * Exposes two shared keyed lambdas, fast and slow, each wrapping its own text-button content under
 * a fixed key.
 */
package app.ui5;

import lambdas.KeyedLambda;

public abstract class TransitionSpecHolder {

    public static final KeyedLambda fastSpec = new KeyedLambda(TextButtonContent.fastSpecContent, false, 1803996658);
    public static final KeyedLambda slowSpec = new KeyedLambda(TextButtonContent.slowSpecContent, false, -541866391);
}
