/*
 * Creates one ComposableLambdaHolder for each of the package's static composable lambdas, once,
 * when the class loads. Each holder gets the shared instance, false and a fixed integer.
 */
package app.billing2;

import lambdas.ComposableLambdaHolder;

/**
 * Holds the static composable lambdas of this package.
 */
public abstract class BillingComposables {
    public static final ComposableLambdaHolder headerLambda =
            new ComposableLambdaHolder(BillingOptionsHeader.INSTANCE, false, -239136781);

    public static final ComposableLambdaHolder footerLambda =
            new ComposableLambdaHolder(BillingOptionsFooter.INSTANCE, false, 1922408158);
}
