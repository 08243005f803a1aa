/*
 * Three builders that the Hilt runtime fills through chained setter calls and then asks to build.
 * Each setter rejects null at once and returns the same builder. Each build throws if a required
 * input was never set. The app component and the retained component arrive through the
 * constructors instead, so only code already holding those parents can make a builder.
 */
package app.di;


import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * The builders the Hilt runtime asks for, one a component: the activity-retained component
 * (ServiceScope) from the application's AppComponent, the activity component (ClassNameRegistry)
 * from the retained one, and the view-model component (ServiceModule) for each view model the
 * Hilt view-model factory creates.
 */
public final class ComponentBuilders {
    /**
     * The private constructor keeps this holder of nested builders from being instantiated.
     */
    private ComponentBuilders() {}

    public static final class Retained implements ActivityRetainedComponentBuilder {
        private final AppComponent appComponent;
        /**
         * Left null until the runtime calls savedStateHandleHolder, and build checks it before
         * constructing anything.
         */
        private SavedStateHandleHolder savedStateHandleHolder;

        public Retained(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retained savedStateHandleHolder(SavedStateHandleHolder holder) {
            // checkNotNull throws on a null holder here, so a bad value fails at the call that
            // passed it rather than later in build.
            this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            // Throws if savedStateHandleHolder was never called, so that setter has to run before
            // build.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ServiceScope(appComponent);
        }
    }

    public static final class Activity implements ActivityComponentBuilder {
        private final AppComponent appComponent;
        /**
         * Taken by the constructor rather than a setter, so every activity component built here
         * sits under this one retained component.
         */
        private final ServiceScope retainedComponent;
        private android.app.Activity activity;

        public Activity(AppComponent appComponent, ServiceScope retainedComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public Activity activity(android.app.Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Throws unless activity was called first; a builder that is never given its activity
            // cannot build.
            Preconditions.checkBuilderRequirement(activity, android.app.Activity.class);
            return new ClassNameRegistry(appComponent, retainedComponent);
        }
    }

    public static final class ViewModel implements ViewModelComponentBuilder {
        private final AppComponent appComponent;
        private final ServiceScope retainedComponent;
        /**
         * Both this field and viewModelLifecycle stay null until their setters run.
         */
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        public ViewModel(AppComponent appComponent, ServiceScope retainedComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ViewModel savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModel viewModelLifecycle(ViewModelLifecycle lifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Both setters must have been called, in either order, before build; if both are
            // missing, the handle is reported first.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // The argument order differs from the setter order: the lifecycle comes before the
            // handle.
            return new ServiceModule(appComponent, retainedComponent, viewModelLifecycle, savedStateHandle);
        }
    }
}
