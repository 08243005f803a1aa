/*
 * Holds one ComposableLambda, made once at class load, that wraps TextFieldDecoration under a
 * fixed key.
 */
package app.songdetails;

import lambdas.ComposableLambda;

public abstract class EditLambdaCacheC {
    public static final ComposableLambda cachedComposable;

    static {
        SongDetailsComposables composableLambda = SongDetailsComposables.TextFieldDecoration;

        cachedComposable = new ComposableLambda(composableLambda, false, 1489401361);
    }
}
