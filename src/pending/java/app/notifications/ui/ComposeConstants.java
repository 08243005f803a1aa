/*
 * Holds one shared ComposableLambda built once from SearchRequest2.INSTANCE and fixed arguments.
 */
package app.notifications.ui;

import composables.ComposableLambda;

public abstract class ComposeConstants {
    public static final ComposableLambda contentLambda = new ComposableLambda(SearchRequest2.INSTANCE, false, -1208397984);
}
