/*
 * Holds one composable block for the animated variant, built once at class load.
 */
package app.ui.events;

import composables.ComposableBlock;

public abstract class StyleDefaultsOne {
    public static final ComposableBlock defaultStyle = new ComposableBlock(ContentVariant.AnimatedBlock, false, 1063504856);
}
