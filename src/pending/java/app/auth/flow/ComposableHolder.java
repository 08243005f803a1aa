package app.auth.flow;

public abstract class ComposableHolder {
    public final static k1.d_2 loggedInContent;
    static {
        LoggedInComposable composable = LoggedInComposable.INSTANCE;
        // Wraps the shared LoggedInComposable with a fixed integer key. Changing that key makes
        // this a different group to the runtime.
        k1.d_2 composableLambda = new k1.d_2( composable, false, 870565316);
        loggedInContent = composableLambda;
    }
}
