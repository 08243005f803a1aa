/*
 * Holds one composable block for the icon section, built once at class load.
 */
package app.ui.events;

import composables.ComposableBlock;

public abstract class StyleDefaultsSix {
    public static final ComposableBlock defaultStyle = new ComposableBlock(ScreenSection.IconSection, false, 608482903);
}
