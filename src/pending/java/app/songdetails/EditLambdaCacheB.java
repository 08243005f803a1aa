/*
 * Holds a single ComposableLambda, built when the class loads, that wraps ButtonLabel under a
 * fixed key.
 */
package app.songdetails;

import lambdas.ComposableLambda;

public abstract class EditLambdaCacheB {
    public static final ComposableLambda cachedComposable;

    static {
        SongDetailsComposables composableLambda = SongDetailsComposables.ButtonLabel;

        cachedComposable = new ComposableLambda(composableLambda, false, 415997810);
    }
}
