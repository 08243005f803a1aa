/*
 * Routes both outcomes of an asynchronous call back to a RemoteConfigManager: onSuccess casts the
 * result to Boolean and passes it to the manager's static b method, and v forwards the exception
 * to its static a method.
 */
package app.perf.config;

import com.google.firebase.perf.config.RemoteConfigManager;

import N8.d_2;
import N8.e_2;

public final class RemoteConfigResultHandler implements e_2, d_2 {

    public final RemoteConfigManager manager;

    public RemoteConfigResultHandler(RemoteConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Object obj) {
        RemoteConfigManager.b(manager, (Boolean) obj);
    }

    @Override
    public void v(Exception exception) {
        RemoteConfigManager.a(manager, exception);
    }
}
