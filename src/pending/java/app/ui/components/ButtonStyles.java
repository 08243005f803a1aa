/*
 * Holds one shared composable that wraps the button icon, built once when the class loads.
 */
package app.ui.components;

import composables.ComposableLambda;

public abstract class ButtonStyles {

    public static final ComposableLambda iconContent;

    static {
        IconContent buttonIcon = IconContent.BUTTON_ICON;
        iconContent = new ComposableLambda(buttonIcon, false, -1367249205);
    }
}
