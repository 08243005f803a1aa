package app.di;

import app.sort.ArrayBackedMap;

import app.sort.SongDetailsViewModel;

import app.component.ComponentHolder;

import app.di2.LazyComponentProvider;

import app.foreground.AppLifecycleManager;

import app.analytics.AnalyticsManager;

import app.flags.FlagProvider;

import app.l10n.L10nManager;

import app.scope.ApplicationScope;

import app.usecase.SetUserToServicesUseCase;

import app.work.InjectingWorkerFactory;

import android.app.Application;

import com.calvazo.android.app.SunoApp;

/**
 * Application base that injects fields into SunoApp once, before the platform onCreate runs.
 */
public abstract class BaseApplication extends Application implements ComponentHolder {
    public final LazyComponentProvider lazyComponent;
    public boolean injected = false;

    public BaseApplication() {
        // The component is built lazily on the first component() call.
        this.lazyComponent = new LazyComponentProvider(new SetUserToServicesUseCase(this, 0x1c));
    }

    @Override
    public final Object component() {
        return this.lazyComponent.component();
    }

    /**
     * The injected flag stops a repeated onCreate from injecting twice. Subclasses must be
     * SunoApp, or the cast fails.
     */
    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            // worker class name followed by its factory
            Object[] workerEntries = new Object[2];
            workerEntries[0] = "com.calvazo.android.common_data.upload.UploadFileAsClipWorker";
            SunoApp app = (SunoApp) this;
            AppComponent2 component2 = (AppComponent2) this.lazyComponent.component();
            AppComponent scope = (AppComponent) component2;
            app.l10nManager = (L10nManager) scope.l10nManagerProvider.get();
            app.appLifecycleManager = (AppLifecycleManager) scope.appLifecycleManagerProvider.get();
            app.analyticsManager = (AnalyticsManager) scope.analyticsManagerProvider.get();
            app.pushNotificationManager = (app.notifications.PushNotificationManager) scope.pushNotificationManagerProvider.get();
            app.statsigManager = (app.experiments.StatsigManager) scope.statsigManagerProvider.get();
            app.applicationScope = (ApplicationScope) scope.applicationScopeProvider.get();
            app.shakeReportManager = (app.shake.ShakeReportManager) scope.shakeReportManagerProvider.get();
            app.brazeManager = (app.notifications.BrazeManager) scope.brazeManagerProvider.get();
            app.tweaksEntryPoint = new FlagProvider(5);
            // Stores the upload worker factory in workerEntries[1] and checks that it is not null,
            // so a missing factory fails here rather than when the worker runs.
            SongDetailsViewModel.checkEntryNotNull(
                "com.calvazo.android.common_data.upload.UploadFileAsClipWorker",
                workerEntries[1] = scope.uploadFileAsClipWorkerFactory
            );
            // One key/value pair, read from the alternating array.
            ArrayBackedMap workerFactories = ArrayBackedMap.create(1, workerEntries, null);
            app.workerFactory = new InjectingWorkerFactory(workerFactories);
        }
        // Injection happens before super.onCreate so the fields are set before the platform
        // callback runs.
        super.onCreate();
    }
}
