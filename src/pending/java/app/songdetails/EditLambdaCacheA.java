/*
 * Holds one ComposableLambda, created once at class load, that wraps EmptyContent under a fixed
 * key.
 */
package app.songdetails;

import lambdas.ComposableLambda;

public abstract class EditLambdaCacheA {
    public static final ComposableLambda cachedComposable;

    static {
        SongDetailsComposables composableLambda = SongDetailsComposables.EmptyContent;

        cachedComposable = new ComposableLambda(composableLambda, false, -1572456923);
    }
}
