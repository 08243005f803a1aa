/*
 * Holds one composable block for the help section, built once at class load.
 */
package app.ui.events;

import composables.ComposableBlock;

public abstract class StyleDefaultsFour {
    public static final ComposableBlock defaultStyle = new ComposableBlock(ScreenSection.HelpSection, false, 78458493);
}
