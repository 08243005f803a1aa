/*
 * Holds two shared composable lambdas, one for animated-visibility content and one for the toggle
 * icon, each built once at class load with its own fixed key.
 */
package app.ui.components;

import composables.ComposableLambda;

public abstract class ToggleStyles {

    public static final ComposableLambda animatedContent;

    public static final ComposableLambda iconContent;

    static {
        AnimatedVisibilityContent animatedVisibilityContent = AnimatedVisibilityContent.INSTANCE;
        animatedContent = new ComposableLambda(animatedVisibilityContent, false, -949798205);
        IconContent toggleIcon = IconContent.TOGGLE_ICON;
        iconContent = new ComposableLambda(toggleIcon, false, -1350155128);
    }
}
