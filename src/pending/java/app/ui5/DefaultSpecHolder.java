/*
 * Exposes one shared keyed lambda built from the default text-button content.
 */
package app.ui5;

import lambdas.KeyedLambda;

public abstract class DefaultSpecHolder {

    public static final KeyedLambda defaultSpec = new KeyedLambda(TextButtonContent.defaultSpecContent, false, 1082094346);
}
