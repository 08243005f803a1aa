/*
 * Builds, once per class load, a shared ComposableLambda that wraps the LoggedInComposable
 * singleton. The false argument makes the lambda untracked.
 */
package app.auth.flow;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableHolder {
    public final static ComposableLambda loggedInContent;
    static {
        LoggedInComposable composable = LoggedInComposable.INSTANCE;
        ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(870565316, false, composable);
        loggedInContent = composableLambda;
    }
}
