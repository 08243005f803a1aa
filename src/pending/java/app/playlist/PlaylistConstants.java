/*
 * Holds one composable lambda wrapping ButtonLabelContent, created once at class load.
 */
package app.playlist;

import k1.ComposableLambda;

public abstract class PlaylistConstants {

    public static final ComposableLambda defaultState = new ComposableLambda(ButtonLabelContent.INSTANCE, false, 1192001621);
}
