/*
 * Holds one composable block for the replay icon, built once at class load.
 */
package app.ui.events;

import composables.ComposableBlock;

public abstract class StyleDefaultsTwo {
    public static final ComposableBlock defaultStyle = new ComposableBlock(ScreenSection.ReplayIcon, false, 1541403788);
}
