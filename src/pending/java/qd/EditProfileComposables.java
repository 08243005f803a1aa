/*
 * Builds three composable lambdas, for the edit-profile top bar, body and dialog, once when the
 * class is initialised and shares them as statics. Each wraps a singleton content object together
 * with its own fixed numeric argument.
 */
package qd;

import lambdas.ComposableLambdaImpl;

public abstract class EditProfileComposables {
    public static final ComposableLambdaImpl bodyLambda;
    public static final ComposableLambdaImpl dialogLambda;
    public static final ComposableLambdaImpl topBarLambda;

    static {
        EditProfileTopBar topBarContent = EditProfileTopBar.instance;
        ComposableLambdaImpl parallelFetch = new ComposableLambdaImpl(topBarContent, false, -1242853863);
        topBarLambda = parallelFetch;

        // The body and dialog wrap two different static instances of EditProfileScreen.
        EditProfileScreen audioPicker = EditProfileScreen.viewModel;
        ComposableLambdaImpl editRole = new ComposableLambdaImpl(audioPicker, false, 1280752115);
        bodyLambda = editRole;

        EditProfileScreen beatPicker = EditProfileScreen.uiState;
        ComposableLambdaImpl trackPicker = new ComposableLambdaImpl(beatPicker, false, -318119574);
        dialogLambda = trackPicker;
    }
}
