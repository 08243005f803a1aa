package navhost

import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.core2.PreferencesHolder
import app.di.AppComponent
import com.calvazo.android.app.CalvazoApp
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.Manifest
import app.home.HomeViewModel
import app.home.NavEventCollectJob
import app.navigation2.ScreenVisitResolver
import app.playback.SongGenerationStore
import app.review.SyncManager
import app.start.AppTestRunner
import app.statsig.FeatureGate
import com.statsig.androidsdk.Statsig
import effects.HandleEffects
import backend.BackendServer
import com.calvazo.android.MainActivity
import com.calvazo.android.ui.bottom_sheets.SheetRig
import com.calvazo.android.ui.screens.navigation.NavDestination
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import start.ScreenDriver

/**
 * The signed-in graph's onboarding destination, name (saved on the backend) -> handle (a taken
 * one refused, then saved) -> profile photo (its gate on; skipped) -> notifications -> home.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class OnboardingGraphJobTest {
    companion object {
        // Started before the app, whose DI graph (the step screens' view models) reads its address.
        @JvmStatic
        @BeforeClass
        fun backend() {
            BackendServer.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendServer.stop()
    }

    @After
    fun tearDown() {
        Statsig.removeOverride(FeatureGate.ADD_PROFILE_PICTURE.gateName)
        SheetRig.release()
    }

    @Test
    fun theStepsSaveTheHandleThenLandOnHome() {
        Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
        val retrofit = SheetRig.retrofit()
        val prefs = PreferencesHolder(PreferenceDataStoreFactory.create { File.createTempFile("prefs", ".preferences_pb").apply { delete() } })
        val coordinator = HomeViewModel(SyncManager(prefs), SheetRig.NoAnalytics, ScreenVisitResolver(), SongGenerationStore(), prefs,
            SheetRig.media(retrofit), SheetRig.statsig(), SheetRig.module.provideFeedService(retrofit))
        // The step screens take their view models from the app's DI graph, as in the signed-in graph;
        // a signed-in session has its configuration (the user) loaded.
        val component = (RuntimeEnvironment.getApplication() as CalvazoApp).generatedComponent() as AppComponent
        runBlocking { component.sessionConfigRepositoryProvider.get().fetchConfiguration() }
        // A fresh install has not granted notifications yet (Robolectric grants what the manifest
        // declares), so the allow-notifications step is shown.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The photo step is shown only with its gate on (read as the onboarding view model is made).
        Statsig.overrideGate(FeatureGate.ADD_PROFILE_PICTURE.gateName, true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val errors = component.topLevelErrorManagerProvider.get()
        activity.setContent {
            val nav = rememberNavController()
            // The session's dialog host (SplashNavHost shows the same errors over every screen).
            HandleEffects(errors.errors)
            LaunchedEffect(Unit) { NavEventCollectJob(coordinator, nav).run() }
            val onboarding = remember { OnboardingGraphContent(coordinator, 3) }
            NavHost(nav, startDestination = NavDestination.Onboarding.OnboardingNavGraphDestination) {
                composable<NavDestination.Onboarding.OnboardingNavGraphDestination> { onboarding(this, it) }
                composable<NavDestination.Home.HomeScreenDestination> { Text("Home") }
            }
        }
        val screen = ScreenDriver(activity, File("target/screens/onboarding"))
        // The name step opens holding the session user's name (the first commit's UserProfileStateUpdate case 3).
        SheetRig.await({ screen.texts() }) { "Me" in it }
        // A handle someone else has is refused by the backend and the step says so.
        listOf("type:Me=Ada", "tap:Next", "wait:Generate a handle", "wait:me", "type:me=ada", "tap:Save",
            "wait:Handle taken").forEach { screen.step(it); screen.report(it) }
        ShadowDialog.getLatestDialog().onBackPressed()
        // The third of four steps is the photo step; skipped, the notifications step follows.
        listOf("type:ada=newme", "tap:Save", "wait:3/4", "tap:Skip", "wait:Allow notifications").forEach { screen.step(it); screen.report(it) }
        assertEquals("newme", BackendServer.state.me.handle)
        // The handle step sends the name the first step saved.
        assertEquals("Ada", BackendServer.state.me.displayName)
        screen.step("tap:Skip")
        screen.waitFor("Home")
    }
}
