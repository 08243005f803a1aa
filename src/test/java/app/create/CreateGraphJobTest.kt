package app.create

import com.calvazo.android.ui.bottom_sheets.SheetRig
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.flow.SessionViewModel
import app.di.AppComponent
import app.home.CreatePromptComposable
import app.statsig.FeatureGate
import com.calvazo.android.common_networking.remote.session.Model
import com.statsig.androidsdk.Statsig
import effects.HandleEffects
import app.start.AppTestRunner
import backend.BackendServer
import com.calvazo.android.app.CalvazoApp
import com.calvazo.android.MainActivity
import com.calvazo.android.ui.screens.navigation.NavDestination
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.ScreenDriver
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.core.platform.EventPlugin
import com.segment.analytics.kotlin.core.platform.Plugin
import com.segment.analytics.kotlin.core.System as SegmentSystem
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.jsonPrimitive

/**
 * The logged-in graph's create destination (CreatePromptComposable, as kind 14 registers
 * it) opens the create flow's text screen with its view model from the DI graph; a song
 * description submitted there reaches POST generate/v2/ on the backend stand-in, and the flow
 * leaves for the library tab; its camera page sends a photo to the same endpoint.
 */
@RunWith(AppTestRunner::class)
class CreateGraphJobTest {
    companion object {
        // Started before the app, whose clients take the backend's URL when they are built.
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start()
            // Firebase's session thread fails under Robolectric; printed, so Crashlytics doesn't end the JVM.
            Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendServer.stop()
    }

    @Test
    fun createGraphOpensTextCreateAndASubmitReachesGenerate() {
        val backend = BackendServer.state
        val before = backend.clips.size
        // A v5 model, whose generations carry the advanced options; the form shows them behind their gate.
        backend.models = listOf(
            Model(true, null, null, "chirp-v5", "model-v5", 5, null, "v5", true, null),
            Model(false, null, null, "chirp-v45", "model-v45", 4, null, "v4.5", false, null),
        )
        Statsig.overrideGate(FeatureGate.SHOW_CUSTOM_ADVANCED_OPTIONS.gateName, true)
        // Behind its gate the form offers the user's projects; a picked one gets the new songs.
        Statsig.overrideGate(FeatureGate.CREATE_PROJECT_SELECTION.gateName, true)
        backend.projects["project-rain"] = "Rain songs" to mutableListOf()

        // The playback service as the platform lists and binds it (the shell's view models take the
        // media controller); MainActivity's Hilt graph gives the screens their view models.
        val app = RuntimeEnvironment.getApplication()
        val playback = SheetRig.bindPlayback(app)
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // The signed-in session loads the plan and its models (SessionViewModel does it after sign-in).
            runBlocking { ((app as CalvazoApp).generatedComponent() as AppComponent).subscriptionStatusUpdaterProvider.get().refreshSubscription() }
            lateinit var shell: app.nav.HomeViewModel
            activity.setContent {
                val nav = rememberNavController()
                val coordinator = hiltViewModel<app.home.HomeViewModel>()
                shell = hiltViewModel()
                val createState = coordinator.uiState.collectAsState()
                // The app's root shows the top-level dialogs (the reset form's confirm among them).
                HandleEffects(hiltViewModel<SessionViewModel>().topLevelErrors)
                NavHost(nav, startDestination = NavDestination.Create.CreateNavGraphDestination()) {
                    val create = CreatePromptComposable(nav, createState, shell)
                    composable<NavDestination.Create.CreateNavGraphDestination> { create.invoke(this, it, currentComposer, 0) }
                }
            }
            val screen = ScreenDriver(activity, File("target/screens/create"))
            // Robolectric lays the views out only when they are drawn; state that lands later needs a layout.
            val root = generateSequence(listOf(activity.window.decorView)) { views ->
                views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
            }.flatten().filterIsInstance<ViewRootForTest>().first()
            fun waitFor(text: String) {
                var waited = 0
                while (root.measureAndLayoutForTest().let { screen.texts() }.none { it.contains(text) }) {
                    check(waited < 30_000) { "\"$text\" did not show: ${screen.texts()}" }
                    screen.idle(200); waited += 200
                }
            }
            waitFor("Song description")
            screen.type("Song description", "a calm song about rain")
            waitFor("a calm song about rain")
            waitFor("Rain songs")
            screen.tap("Rain songs")
            SheetRig.await({ SheetRig.nodes().any { n -> n.config.getOrNull(SemanticsProperties.Selected) == true && "Rain songs" in n.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString() } }) { it }
            // The instrumental chip toggles by a tap on its label.
            screen.tap("Instrumental")
            screen.idle(200)
            screen.tap("Create")

            var waited = 0L
            while (backend.clips.size == before) {
                check(waited < 30_000) { "no generate request reached the backend" }
                screen.idle(200); waited += 200
            }
            // A submitted song ends the flow on the library tab, where it is listed while it is made.
            while (shell.homeState.value.selectedTabDestination != NavDestination.Home.LibraryScreenDestination) {
                check(waited < 60_000) { "the create flow did not end on the library tab" }
                screen.idle(200); waited += 200
            }
            assertEquals("a calm song about rain", backend.clips.values.last().lyrics)
            assertEquals(true, backend.clips.values.last().instrumental)
            screen.tap("Instrumental")
            assertEquals(true, backend.projects["project-rain"]!!.second.contains(backend.clips.values.last().id))

            // A model the plan can't use offers the upgrade instead.
        screen.tap("v4.5")
        waitFor("This model is part of a paid plan.")
        screen.tap("Not now")

        // Custom mode: lyrics written from the prompt can be undone.
            screen.tap("Custom")
            waitFor("Style of music")
            screen.type("Lyrics", "rain on the roof")
            waitFor("rain on the roof")
            screen.tap("Write lyrics")
            waitFor("[Verse]")
            screen.tap("Undo")
            while (screen.texts().any { it.startsWith("[Verse]") }) {
                check(waited < 90_000) { "undo did not bring the typed lyrics back: ${screen.texts()}" }
                screen.idle(200); waited += 200
            }
            waitFor("rain on the roof")
            // Advanced options: a moved slider and excluded styles go back with reset, then ride on the request.
            screen.type("Style of music", "dream pop")
            screen.tap("Advanced options")
            waitFor("Weirdness")
            fun slider(label: String) = SheetRig.nodes().first { label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            fun weirdness() = slider("Weirdness").config[SemanticsProperties.ProgressBarRangeInfo].current
            slider("Weirdness").config[SemanticsActions.SetProgress].action!!.invoke(0.8f)
            screen.type("Exclude styles", "metal")
            waitFor("metal")
            screen.tap("Reset advanced options")
            SheetRig.await({ weirdness() to screen.texts() }) { (w, texts) -> w == 0.5f && "metal" !in texts }
            slider("Weirdness").config[SemanticsActions.SetProgress].action!!.invoke(0.8f)
            screen.type("Exclude styles", "metal")
            waitFor("metal")
            val beforeCustom = backend.clips.size
            screen.tap("Create")
            while (backend.clips.size == beforeCustom) {
                check(waited < 90_000) { "no custom generate request reached the backend" }
                screen.idle(200); waited += 200
            }
            val custom = backend.clips.values.last()
            assertEquals(listOf("dream pop", "metal"), listOf(custom.tags, custom.negativeTags))
            assertEquals(0.8, custom.sliders?.weirdnessConstraint ?: 0.0, 0.001)
            assertNull(custom.sliders?.styleInfluence)
            // Reset form asks first; confirming clears the custom fields.
            screen.tap("Reset form")
            waitFor("Reset the form?")
            screen.tap("Reset")
            while (screen.texts().any { it == "dream pop" }) {
                check(waited < 90_000) { "the form was not reset: ${screen.texts()}" }
                screen.idle(200); waited += 200
            }
            screen.tap("Simple")

            // The flow's camera page sends a photo as an image generation.
            val afterText = backend.clips.size
            screen.tap("Camera")
            waitFor("Take photo")
            screen.tap("Take photo")
            waitFor("Generate song")
            screen.tap("Generate song")
            while (backend.clips.size == afterText) {
                check(waited < 120_000) { "no image generation reached the backend: ${screen.texts()}" }
                screen.idle(200); waited += 200
            }
            assertEquals(1, backend.clips.values.last().images?.size)
        } finally {
            Statsig.removeOverride(FeatureGate.SHOW_CUSTOM_ADVANCED_OPTIONS.gateName)
            Statsig.removeOverride(FeatureGate.CREATE_PROJECT_SELECTION.gateName)
            playback.destroy()
        }
    }

    @Test
    fun createFlowScreensAreTrackedAsVisits() {
        // The create flow's own graph reports its screens as visits (NavDestinationListener kind 2).
        val app = RuntimeEnvironment.getApplication()
        val segment = ((app as CalvazoApp).generatedComponent() as AppComponent).segmentAnalyticsProvider.get()
        val visits = CopyOnWriteArrayList<String>()
        segment.add(object : EventPlugin {
            override val type = Plugin.Type.After
            override lateinit var analytics: Analytics
            override fun track(payload: TrackEvent): BaseEvent = payload.also {
                if (it.properties["actionName"]?.jsonPrimitive?.content == "screen_visit") visits += it.properties["source"]!!.jsonPrimitive.content
            }
        })
        val playback = SheetRig.bindPlayback(app)
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            activity.setContent { NavigationHost.Host(null, rememberNavController(), null) {} }
            // Segment holds events sent while it starts until running is announced again (see AnalyticsTrackerTest).
            SheetRig.await({ runBlocking { segment.store.dispatch(SegmentSystem.ToggleRunningAction(running = true), SegmentSystem::class) }; visits.toList() }) { "create_screen_mode_selection" in it }
        } finally {
            playback.destroy()
        }
    }
}
