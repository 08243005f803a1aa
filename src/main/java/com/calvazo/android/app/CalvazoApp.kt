/*
 * Runs process-wide start-up in onCreate, configuring messaging, crash reporting, analytics,
 * lifecycle observation, localization, feature flags, push token registration, purchases, the
 * singleton image loader, privacy, shake reports and tweaks, in that order. In a process whose
 * name ends in ":phoenix" it stops after the base class setup. It also gives CameraX the Camera2
 * default config and WorkManager a configuration built from workerFactory. The injected managers
 * are read in onCreate, so they must be set before it runs.
 */
package com.calvazo.android.app

import app.analytics.AnalyticsManager
import android.app.ActivityManager
import android.content.Context
import android.os.Process
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.lifecycle.ProcessLifecycleOwner
import app.di.BaseApplication
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.map.Mapper
import com.braze.BrazeActivityLifecycleCallbackListener
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.lokalise.sdk.Lokalise
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesAreCompletedBy
import com.revenuecat.purchases.PurchasesConfiguration
import app.foreground.AppLifecycleManager
import entrypoint.ApplicationEntryPoint
import app.statsig.StatsigManager
import app.image.keymapper.KeyMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import l10n.L10nManager
import app.foreground.AppLifecycleManager as LifecycleManager
import messaging.BrazeManager
import app.push.PushNotificationManager
import ui.model2.Url
import privacy.PrivacyInitializer
import shakereport.ShakeReportManager
import app.flags.TweaksEntryPoint as FlagProvider
import app.work.InjectingWorkerFactory
import androidx.work.Configuration

/**
 * The Application instance of the app.
 *
 * This Application subclass handles the initialization of the 3rd-party libraries.
 */
open class CalvazoApp : BaseApplication(), CameraXConfig.Provider, ApplicationEntryPoint, Configuration.Provider {

  @Inject
  lateinit var l10nManager: L10nManager

  @Inject
  lateinit var appLifecycleManager: AppLifecycleManager

  @Inject
  lateinit var analyticsManager: AnalyticsManager

  @Inject
  lateinit var pushNotificationManager: PushNotificationManager

  @Inject
  lateinit var statsigManager: StatsigManager

  @Inject
  lateinit var applicationScope: CoroutineScope

  @Inject
  lateinit var shakeReportManager: ShakeReportManager

  @Inject
  lateinit var brazeManager: BrazeManager

  @Inject
  lateinit var tweaksEntryPoint: FlagProvider

  @Inject
  lateinit var lifecycleManager: LifecycleManager

  /** Builds the app's workers with their services; set with the other fields before onCreate. */
  lateinit var workerFactory: InjectingWorkerFactory

  /**
   * A new configuration is built from workerFactory on each read, so workerFactory must be set
   * before WorkManager first asks for it, or the lateinit access throws.
   */
  override val workManagerConfiguration: Configuration
    get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

  override fun onCreate() {
    super.onCreate()

    // Nothing is initialized when running in the ":phoenix" process.
    if (isPhoenixProcess()) {
      // Returning here leaves the base class setup from super.onCreate as the only work done in
      // that process.
      return
    }

    brazeManager.configure(context = this)
    // The listener forwards Activity lifecycle events to Braze and is registered only after
    // brazeManager.configure has run.
    registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener(false))

    // Enable Crashlytics collection
    Firebase.crashlytics.isCrashlyticsCollectionEnabled = true

    analyticsManager.onApplicationStart(
      appLifecycleManager = appLifecycleManager,
    )

    // Observes the whole process going to foreground and background, not a single activity.
    ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleManager.lifecycleObserver)

    // Lokalise content localization
    Lokalise.init(
      this,
      "YOUR_LOKALISE_SDK_TOKEN",
      "YOUR_LOKALISE_PROJECT_ID",
    )

    l10nManager.updateTranslations()

    // Launched on applicationScope so onCreate does not wait; code that reads flags right after
    // start-up can run before initialize finishes.
    applicationScope.launch { statsigManager.initialize() }

    pushNotificationManager.registerFCMToken(context = applicationContext)

    // Initialize RevenueCat
    Purchases.logLevel = LogLevel.DEBUG
    PurchasesConfiguration.Builder(/* context = */ this, /* apiKey = */ "YOUR_REVENUECAT_API_KEY")
    // RevenueCat completes purchases itself, with diagnostics on; configure must run before
    // sharedInstance is read on the next line.
    val configuration = PurchasesConfiguration.Builder(/* context = */ this, /* apiKey = */ "YOUR_REVENUECAT_API_KEY")
      .purchasesAreCompletedBy(
        purchasesAreCompletedBy = PurchasesAreCompletedBy.REVENUECAT,
      )
      .diagnosticsEnabled(diagnosticsEnabled = true)
      .build()
    Purchases.configure(configuration)
    Purchases.sharedInstance.collectDeviceIdentifiers()

    // Registers KeyMapper for Url so image requests given a Url are mapped before loading; the
    // unchecked cast fixes its type as Mapper<Url, Any>.
    val imageLoader = ImageLoader.Builder(this)
      .components {
        @Suppress("UNCHECKED_CAST")
        add(KeyMapper() as Mapper<Url, Any>, Url::class)
      }
      .build()
    // Replaces the process-wide Coil loader, so later SingletonImageLoader lookups return this
    // one.
    SingletonImageLoader.setUnsafe(imageLoader)

    PrivacyInitializer.enableDebugPrivacy(this)

    shakeReportManager.init(application = this)

    tweaksEntryPoint.init(context = this)
  }

  override fun onTerminate() {
    super.onTerminate()

    statsigManager.shutDown()
  }

  override fun getCameraXConfig(): CameraXConfig = Camera2Config.defaultConfig()

  /**
   * Finds this process by pid among the running app processes and checks its name suffix, so
   * "com.calvazo.android:phoenix" gives true. A null process list counts as empty and gives false.
   */
  private fun isPhoenixProcess(): Boolean {
    val pid = Process.myPid()
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    for (runningAppProcess: ActivityManager.RunningAppProcessInfo in manager.runningAppProcesses?.orEmpty().orEmpty()) {
      if (runningAppProcess.pid == pid && runningAppProcess.processName.endsWith(":phoenix")) {
        return true
      }
    }
    return false
  }
}
