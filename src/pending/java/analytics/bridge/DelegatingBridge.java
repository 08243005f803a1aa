/*
 * Implements every MeasurementApi method by calling the same method on a wrapped delegate with the
 * same arguments, in the same order. Return values, including nulls and empty collections, pass
 * back unchanged, and exceptions from the delegate propagate to the caller. There is no state
 * beyond the delegate reference, so the wrapper adds no checks of its own. Any thread rules,
 * timeouts or per-call checks come from whatever MeasurementApi is wrapped.
 */
package analytics.bridge;

import app.compat.MeasurementApi;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/// Forwards every bridge call to another MeasurementApi.
public final class DelegatingBridge extends BaseBridge {
    public final MeasurementApi delegate;

    public DelegatingBridge(MeasurementApi delegate) {
        // The delegate is not checked here, so a null delegate throws NullPointerException only on
        // the first call.
        this.delegate = delegate;
    }

    @Override
    public void logEvent(Bundle bundle, String category, String eventName) {
        delegate.logEvent(bundle, category, eventName);
    }

    @Override
    public String getAppInstanceId() {
        return delegate.getAppInstanceId();
    }

    @Override
    public void setConditionalProperty(Bundle bundle, String category, String eventName) {
        delegate.setConditionalProperty(bundle, category, eventName);
    }

    @Override
    public String getAppIdName() {
        return delegate.getAppIdName();
    }

    @Override
    public void setDefaultEventParameters(Bundle bundle) {
        delegate.setDefaultEventParameters(bundle);
    }

    @Override
    public void beginSession(String category) {
        delegate.beginSession(category);
    }

    @Override
    public void endSession(String category) {
        delegate.endSession(category);
    }

    @Override
    public long getCurrentTimestamp() {
        return delegate.getCurrentTimestamp();
    }

    @Override
    public List getConditionalUserProperties(String category, String eventName) {
        // List and map results are returned as the delegate gives them, so a caller sees the same
        // list or map object, not a copy.
        return delegate.getConditionalUserProperties(category, eventName);
    }

    @Override
    public int getMaxUserPropertyCount(String category) {
        return delegate.getMaxUserPropertyCount(category);
    }

    @Override
    public String getAppIdToken() {
        return delegate.getAppIdToken();
    }

    @Override
    public String getGmpAppId() {
        return delegate.getGmpAppId();
    }

    @Override
    public Map getUserProperties(String category, String eventName, boolean includeBackend) {
        return delegate.getUserProperties(category, eventName, includeBackend);
    }
}
