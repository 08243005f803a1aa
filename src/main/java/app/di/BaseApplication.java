/*
 * Builds the application's dependency component through a provider and, on the first onCreate,
 * copies managers, a coroutine scope and a worker factory from it into fields of the concrete
 * application class. Every component lookup here goes through lazyComponent, the same field
 * generatedComponent returns from. Injection must finish before super.onCreate runs. The worker
 * factory map is built from one fixed worker entry.
 */
package app.di;

import androidx.work.WorkerFactory;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.internal.GeneratedComponentManager;

import app.di2.LazyComponentProvider;

import app.foreground.AppLifecycleManager;

import app.analytics.AnalyticsManager;

import app.flags.TweaksEntryPoint;

import l10n.L10nManager;

import kotlinx.coroutines.CoroutineScope;

import app.work.InjectingWorkerFactory;

import android.app.Application;

import com.calvazo.android.app.CalvazoApp;

/**
 * Application base that injects fields into CalvazoApp once, before the platform onCreate runs.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Holds the component builder wrapped around this application; both generatedComponent and
     * onCreate reach the component through it.
     */
    public final LazyComponentProvider lazyComponent;
    /**
     * Set to true before any field is injected; once set, onCreate skips injection and only calls
     * the platform onCreate.
     */
    public boolean injected = false;

    public BaseApplication() {
        this.lazyComponent = new LazyComponentProvider(new AppComponentBuilder(this));
    }

    /**
     * Hilt's entry to the application component; it delegates to the same provider onCreate
     * injects from.
     */
    @Override
    public final Object generatedComponent() {
        return this.lazyComponent.generatedComponent();
    }

    /**
     * The injected flag stops a repeated onCreate from injecting twice. Subclasses must be
     * CalvazoApp, or the cast fails.
     */
    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            // worker class name followed by its factory
            Object[] workerEntries = new Object[2];
            workerEntries[0] = "com.calvazo.android.common_data.upload.UploadFileAsClipWorker";
            CalvazoApp app = (CalvazoApp) this;
            // The component is read once here and used as AppComponent for every provider lookup
            // below.
            AppComponent2 component2 = (AppComponent2) this.lazyComponent.generatedComponent();
            AppComponent scope = (AppComponent) component2;
            app.l10nManager = (L10nManager) scope.getL10nManagerProvider().get();
            app.appLifecycleManager = (AppLifecycleManager) scope.getAppLifecycleManagerProvider().get();
            app.analyticsManager = (AnalyticsManager) scope.getAnalyticsManagerProvider().get();
            app.pushNotificationManager = (app.push.PushNotificationManager) scope.getPushNotificationManagerProvider().get();
            app.statsigManager = (app.statsig.StatsigManager) scope.getStatsigManagerProvider().get();
            app.applicationScope = (CoroutineScope) scope.getApplicationCoroutineScopeProvider().get();
            app.shakeReportManager = (shakereport.ShakeReportManager) scope.getShakeReportManagerProvider().get();
            app.brazeManager = (messaging.BrazeManager) scope.getBrazeManagerProvider().get();
            // The tweaks entry point is created directly rather than taken from the component.
            app.tweaksEntryPoint = new TweaksEntryPoint();
            // Fills the value half of the worker entry, since index 0 already holds the worker's
            // class name.
            workerEntries[1] = scope.getUploadFileAsClipWorkerFactory().get();
            // One key/value pair, read from the alternating array; ImmutableMap.of checks that
            // neither is null.
            ImmutableMap<String, WorkerFactory> workerFactories =
                ImmutableMap.of((String) workerEntries[0], (WorkerFactory) workerEntries[1]);
            // The map handed to the factory has exactly one entry: the upload worker's class name
            // and its factory.
            app.workerFactory = new InjectingWorkerFactory(workerFactories);
        }
        // Runs after injection so that the platform's onCreate, and any subclass code after it,
        // sees the fields set; it runs on every call, whether injection happened or not.
        super.onCreate();
    }
}
