/*
 * Returns one of four objects chosen by kind: a new retained lifecycle holder, or the PerfConfig,
 * RemoteConfigManager or SessionManager instance from getInstance.
 */
package app.di;

import app.config.PerfConfig;

import app.inject.ValueProvider;

import app.lifecycle.RetainedLifecycleHolder;

import app.perf.PerfModule;

import app.util.FlowUtils;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class SingletonProvider implements ValueProvider {
    /**
     * Fixed at construction; the no-argument constructor sets 0.
     */
    public final int kind;
    public SingletonProvider() {
        this.kind = 0;
    }

    public SingletonProvider(PerfModule configSource, int swClass) {
        this.kind = swClass;
    }

    @Override
    public final Object get() {
        // Cases 0 to 2 are explicit; every other kind, 3 or negative alike, returns the
        // SessionManager instance.
        switch (kind) {
            case 0:
                // A new holder on each get, unlike the other cases, which return getInstance
                // results.
                return new RetainedLifecycleHolder();
            case 1: {
                PerfConfig instance = PerfConfig.getInstance();
                FlowUtils.checkNotNull(instance);
                return instance;
            }
            case 2: {
                RemoteConfigManager instance = RemoteConfigManager.getInstance();
                FlowUtils.checkNotNull(instance);
                return instance;
            }
            default: {
                SessionManager instance = SessionManager.getInstance();
                FlowUtils.checkNotNull(instance);
                return instance;
            }
        }
    }
}
