/*
 * A no-argument callback that builds one coroutine body around the shared state each time it is
 * invoked. It passes that body, with the stored scope, to D_2.z. The kind fixed at construction
 * picks which of eight classes is built, while the scope and state are the same for every kind.
 * Each call builds a new body, so calling twice hands two separate bodies to D_2.z.
 */
package app.playlist2;

import Fe.Unit;
import Ue.Function0;
import X0.i2_2;
import app.library.RefreshProfileAction;
import qd.LoadStateCoroutine;
import qd.ResetStateCoroutine;
import app.songdetails.SongDetailsAwaitLambda;
import app.songdetails.SuspendSourceLambda;
import mf.CoroutineScope;

public final class LaunchableAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final i2_2 state;

    /**
     * The parameter order differs from the field order: kind is the last argument.
     */
    public LaunchableAction(CoroutineScope scope, i2_2 state, int i) {
        this.kind = i;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 6 each map to their own class. Any other kind, including 7 and any negative
        // value, falls to the default and builds LoadStateCoroutine. For example, kind 9 behaves
        // exactly like kind 7.
        switch (kind) {
            case 0: {
                LaunchableActionCoroutine coroutine = new LaunchableActionCoroutine(state, null);
                // Every branch passes the same arguments, namely the scope, two nulls, the body
                // and 3. Only the body class differs between kinds.
                mf.D_2.z(scope, null, null, coroutine, 3);
                return Unit.INSTANCE;
            }
            case 1: {
                UserScopedActionCoroutine coroutine = new UserScopedActionCoroutine(state, null);
                mf.D_2.z(scope, null, null, coroutine, 3);
                return Unit.INSTANCE;
            }
            case 2: {
                RefreshPlaylistCoroutine coroutine = new RefreshPlaylistCoroutine(state, null);
                mf.D_2.z(scope, null, null, coroutine, 3);
                return Unit.INSTANCE;
            }
            case 3: {
                RefreshProfileAction coroutine = new RefreshProfileAction(state, null);
                mf.D_2.z(scope, null, null, coroutine, 3);
                return Unit.INSTANCE;
            }
            case 4: {
                SongDetailsAwaitLambda coroutine = new SongDetailsAwaitLambda(state, null);
                mf.D_2.z(scope, null, null, coroutine, 3);
                return Unit.INSTANCE;
            }
            case 5: {
                SuspendSourceLambda coroutine = new SuspendSourceLambda(state, null);
                mf.D_2.z(scope, null, null, coroutine, 3);
                return Unit.INSTANCE;
            }
            case 6: {
                ResetStateCoroutine coroutine = new ResetStateCoroutine(state, null);
                mf.D_2.z(scope, null, null, coroutine, 3);
                return Unit.INSTANCE;
            }
            default: {
                LoadStateCoroutine coroutine = new LoadStateCoroutine(state, null);
                mf.D_2.z(scope, null, null, coroutine, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
