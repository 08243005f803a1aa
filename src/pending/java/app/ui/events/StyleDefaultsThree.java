/*
 * Holds one composable block for the info section, built once at class load.
 */
package app.ui.events;

import composables.ComposableBlock;

public abstract class StyleDefaultsThree {
    public static final ComposableBlock defaultStyle = new ComposableBlock(ScreenSection.InfoSection, false, -888499874);
}
