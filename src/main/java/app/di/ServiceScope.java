/*
 * Serves as the activity-retained component. It holds one retained lifecycle that is created on
 * first request and shared by every later caller, and it creates activity component builders
 * carrying both the application component and itself.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ServiceScope implements ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, ActivityRetainedComponent, GeneratedComponent {
    /**
     * Application component, passed to each activity component builder.
     */
    public final AppComponent parent;
    /**
     * DoubleCheck makes this provider create the lifecycle once and return that same instance on
     * every later get.
     */
    public final Provider<ActivityRetainedLifecycle> provider;
    /**
     * Same object as this; passed as the retained scope to activity builders.
     */
    public final ServiceScope selfRef = this;

    public ServiceScope(AppComponent parent) {
        this.parent = parent;
        this.provider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    /** Builds the component of an activity living in this retained scope. */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ComponentBuilders.Activity(parent, selfRef);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Every call returns the single lifecycle held by the DoubleCheck provider.
        return provider.get();
    }
}
