/*
 * Serves MeasurementApi calls by passing them to the parts of a MeasurementHost: the event store,
 * the context tracker, the session tracker, the utils and the worker queue. Each part goes through
 * one of the MeasurementHost.ensure checks before it is used. The two user-property reads refuse
 * to run on the worker or main thread and return empty results. Otherwise they queue a task on the
 * worker, wait up to 5000 ms for it to fill an AtomicReference, and convert what it stored.
 */
package analytics.bridge;

import app.lambdas.ScopedComponent;

import app.compat.ConditionalPropertiesTask;
import app.compat.UserPropertiesTask;
import app.compat.UserProperty;
import app.compat.MeasurementLog;
import app.compat.MeasurementUtils;
import app.compat.EventStore;
import app.compat.ContextInfo;
import app.compat.ContextTracker;
import app.compat.WorkerQueue;
import app.compat.MeasurementHost;
import app.compat.SessionTracker;
import app.flags.FlagProvider;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import maps.CompactMap;

import validation.Require;

/// Serves the bridge calls from the measurement host and its event store.
public final class AnalyticsBridge extends BaseBridge {
    public final MeasurementHost appMeasurement;
    public final EventStore eventStore;

    public AnalyticsBridge(MeasurementHost appMeasurement) {
        // The host must be non-null; the event store is checked once here and then cached, so
        // logEvent, the token and the app id reads use it without checking it again.
        Require.nonNull(appMeasurement);
        this.appMeasurement = appMeasurement;
        EventStore es = appMeasurement.events;
        MeasurementHost.ensureReady(es);
        this.eventStore = es;
    }

    @Override
    public void logEvent(Bundle bundle, String eventName, String paramKey) {
        // The time is wall-clock milliseconds taken when the call is made.
        eventStore.logEventAt(eventName, paramKey, bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public String getAppInstanceId() {
        // The store's owner is cast to MeasurementHost; if there is no current context, the result
        // is null rather than an error.
        MeasurementHost host = (MeasurementHost) eventStore.owner;
        ContextTracker mm = host.contexts;
        MeasurementHost.ensureReady(mm);
        ContextInfo handle = mm.current;
        return handle != null ? handle.id : null;
    }

    @Override
    public void setConditionalProperty(Bundle bundle, String paramKey, String paramValue) {
        // Reads the event store from the host again and checks it again, rather than using the
        // cached field.
        EventStore es = appMeasurement.events;
        MeasurementHost.ensureReady(es);
        es.applyConditionalProperty(bundle, paramKey, paramValue);
    }

    @Override
    public String getAppIdName() {
        MeasurementHost host2 = (MeasurementHost) eventStore.owner;
        ContextTracker mm2 = host2.contexts;
        MeasurementHost.ensureReady(mm2);
        ContextInfo handle2 = mm2.current;
        return handle2 != null ? handle2.name : null;
    }

    @Override
    public void setDefaultEventParameters(Bundle bundle) {
        eventStore.setDefaultParameters(bundle, System.currentTimeMillis());
    }

    @Override
    public void beginSession(String originHint) {
        SessionTracker s = appMeasurement.sessions;
        MeasurementHost.ensureStarted(s);
        // getClass only throws NullPointerException if clock is null; the time itself is
        // SystemClock.elapsedRealtime, which counts since boot.
        appMeasurement.clock.getClass();
        s.begin(SystemClock.elapsedRealtime(), originHint);
    }

    @Override
    public void endSession(String originHint) {
        SessionTracker s2 = appMeasurement.sessions;
        MeasurementHost.ensureStarted(s2);
        appMeasurement.clock.getClass();
        s2.end(SystemClock.elapsedRealtime(), originHint);
    }

    @Override
    public long getCurrentTimestamp() {
        // The utils part is checked with ensurePresent before the timestamp is read from it.
        MeasurementUtils aa = appMeasurement.utils;
        MeasurementHost.ensurePresent(aa);
        return aa.currentTimestamp();
    }

    @Override
    public List getConditionalUserProperties(String originHint, String userId) {
        EventStore es2 = eventStore;
        MeasurementHost host3 = (MeasurementHost) es2.owner;
        WorkerQueue w = host3.worker;
        MeasurementHost.ensureInitialized(w);
        // The worker check comes before the main-thread check; both refusals log a warning and
        // return a new empty list without queueing anything.
        boolean onWorker = w.isWorkerThread();
        MeasurementLog guard = host3.log;
        if (onWorker) {
            MeasurementHost.ensureInitialized(guard);
            MeasurementLog sub = guard;
            sub.warnings.log("Cannot get conditional user properties from analytics worker thread");
            return new ArrayList(0);
        }
        if (FlagProvider.isMainThread()) {
            MeasurementHost.ensureInitialized(guard);
            MeasurementLog sub2 = guard;
            sub2.warnings.log("Cannot get conditional user properties from main thread");
            return new ArrayList(0);
        }
        // The task stores its result in this reference, and a null after the wait is treated as a
        // timeout.
        AtomicReference atomic = new AtomicReference();
        WorkerQueue w2 = host3.worker;
        MeasurementHost.ensureInitialized(w2);
        // Blocks for at most 5000 ms while the task runs on the worker queue.
        w2.runAndWait(atomic, 5000L, "get conditional user properties",
                new ConditionalPropertiesTask(es2, atomic, originHint, userId));
        List list = (List) atomic.get();
        // A non-null result is converted with toPropertyList, and a null one logs a warning and
        // returns a new empty list.
        if (list != null) return MeasurementUtils.toPropertyList(list);
        MeasurementHost.ensureInitialized(guard);
        MeasurementLog sub3 = guard;
        sub3.warnings.logWith(null, "Timed out waiting for get conditional user properties");
        return new ArrayList();
    }

    @Override
    public int getMaxUserPropertyCount(String userId) {
        ScopedComponent es3 = eventStore;
        // These getClass calls only throw when the store or its owner is null; userId must be
        // non-empty, and the result is always 25 whatever userId is.
        es3.getClass();
        Require.nonEmpty(userId);
        MeasurementHost host4 = (MeasurementHost) es3.owner;
        host4.getClass();
        return 25;
    }

    @Override
    public String getAppIdToken() {
        // Returns the current value of the store's token reference, cast to String.
        return (String) eventStore.tokenRef.get();
    }

    @Override
    public String getGmpAppId() {
        return eventStore.gmpAppId();
    }

    @Override
    public Map getUserProperties(String originHint, String userId, boolean includePii) {
        EventStore es4 = eventStore;
        MeasurementHost host5 = (MeasurementHost) es4.owner;
        WorkerQueue w3 = host5.worker;
        MeasurementHost.ensureInitialized(w3);
        boolean onWorker2 = w3.isWorkerThread();
        MeasurementLog guard2 = host5.log;
        if (onWorker2) {
            MeasurementHost.ensureInitialized(guard2);
            MeasurementLog sub4 = guard2;
            sub4.warnings.log("Cannot get user properties from analytics worker thread");
            // Refusals and timeouts return the shared immutable Collections.EMPTY_MAP, while a
            // completed read returns a new CompactMap.
            return Collections.EMPTY_MAP;
        }
        if (FlagProvider.isMainThread()) {
            MeasurementHost.ensureInitialized(guard2);
            MeasurementLog sub5 = guard2;
            sub5.warnings.log("Cannot get user properties from main thread");
            return Collections.EMPTY_MAP;
        }
        AtomicReference atomic2 = new AtomicReference();
        WorkerQueue w4 = host5.worker;
        MeasurementHost.ensureInitialized(w4);
        w4.runAndWait(atomic2, 5000L, "get user properties",
                new UserPropertiesTask(es4, atomic2, originHint, userId, includePii));
        List list2 = (List) atomic2.get();
        if (list2 != null) {
            // Sized to the list's count; properties whose value is null are skipped, so a list of
            // 3 with one null value yields 2 entries.
            CompactMap out = new CompactMap(list2.size());
            int j = 0;
            while (j < list2.size()) {
                UserProperty p = (UserProperty) list2.get(j);
                Object value = p.value();
                if (value != null) out.put(p.name, value);
                j++;
            }
            return out;
        } else {
            MeasurementHost.ensureInitialized(guard2);
            MeasurementLog sub6 = guard2;
            // includePii is passed as the warning's argument.
            sub6.warnings.logWith(includePii, "Timed out waiting for handle get user properties, includeInternal");
            return Collections.EMPTY_MAP;
        }
    }
}
