package app.remix

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.di.AppComponent
import app.di.ServiceModule
import app.di.ServiceScope
import app.home.CreatePromptComposable
import app.nav.HomeViewModel
import app.nav.HookDestination
import app.start.AppTestRunner
import app.statsig.FeatureGate
import backend.BackendServer
import com.calvazo.android.MainActivity
import com.calvazo.android.app.CalvazoApp
import com.calvazo.android.ui.bottom_sheets.SheetRig
import com.calvazo.android.ui.screens.hooks.home.HooksHomeViewModel
import com.calvazo.android.ui.screens.navigation.NavDestination
import com.statsig.androidsdk.Statsig
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The hooks feed's Remix opens the remix sheet (RemixSheet); the task picked there opens
 * the create graph with the hook's song as the audio to remix, and Create sends the remix (the
 * song and the task) to POST generate/v2/ on the backend stand-in.
 */
@RunWith(AppTestRunner::class)
class RemixJobTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start()
            Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendServer.stop()
    }

    @Test
    fun aHookRemixedAsAnExtensionReachesTheBackend() {
        Statsig.overrideGate(FeatureGate.REMIX_CLIP.gateName, true)
        Statsig.overrideGate(FeatureGate.CREATE_AUDIO_TASK_EXTEND.gateName, true)
        // Cover comes first among the offered tasks, so "extend" can only come from the sheet.
        Statsig.overrideGate(FeatureGate.CREATE_AUDIO_TASK_COVER.gateName, true)
        val app = RuntimeEnvironment.getApplication() as CalvazoApp
        val playback = SheetRig.bindPlayback(app)
        var activity: MainActivity? = null
        try {
            val component = app.generatedComponent() as AppComponent
            val viewModels = ServiceModule(component, ServiceScope(component), RetainedLifecycleImpl(), SavedStateHandle()).hiltViewModelMap
            val hooks = viewModels.getValue(HooksHomeViewModel::class.java).get() as HooksHomeViewModel
            val home = viewModels.getValue(HomeViewModel::class.java).get() as HomeViewModel
            activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            activity.setContent {
                val nav = rememberNavController()
                // The hooks tab and the create graph as the logged-in graphs register them.
                val hooksFeed = HookDestination(hooks, nav, nav, { _: Any?, _: Any? -> Unit }, home)
                val createState = hiltViewModel<app.home.HomeViewModel>().uiState.collectAsState()
                NavHost(nav, startDestination = NavDestination.Home.HooksFeedScreenDestination) {
                    composable<NavDestination.Home.HooksFeedScreenDestination> { hooksFeed.invoke(this, it, currentComposer, 0) }
                    val create = CreatePromptComposable(nav, createState, home)
                    composable<NavDestination.Create.CreateNavGraphDestination> { create.invoke(this, it, currentComposer, 0) }
                }
            }
            val backend = BackendServer.state
            tap("Got it")
            val hook = backend.hooks.values.first()
            SheetRig.await({ texts() }) { hook.clip.title in it }
            tap("Remix")
            tap("Extend")

            // Create shows the song as the audio to extend; its cover's progress indicator animates
            // without end, so the main looper runs one task at a time from here.
            val looper = shadowOf(Looper.getMainLooper())
            fun stepUntil(what: String, condition: () -> Boolean) {
                val deadline = System.currentTimeMillis() + 60_000
                while (!condition()) {
                    check(System.currentTimeMillis() < deadline) { "$what: ${texts()}" }
                    repeat(50) { if (!looper.isIdle) looper.runOneTask() }
                    Thread.sleep(20)
                }
            }
            stepUntil("the song did not become the audio") { "Remove audio" in texts() && hook.clip.title in texts() }
            val before = backend.clips.size
            stepUntil("create is not a remix") { clickable("Create remix") != null }
            clickable("Create remix")!!.config[SemanticsActions.OnClick].action!!.invoke()
            stepUntil("no remix reached the backend") { backend.clips.size > before }
            assertEquals(listOf("extend", hook.clip.id), backend.clips.values.last().let { listOf(it.task, it.source) })
        } finally {
            // The screen leaves first: the endless indicator would keep the service's teardown from returning.
            activity?.findViewById<ViewGroup>(android.R.id.content)?.removeAllViews()
            playback.destroy()
            Statsig.removeOverride(FeatureGate.REMIX_CLIP.gateName)
            Statsig.removeOverride(FeatureGate.CREATE_AUDIO_TASK_EXTEND.gateName)
            Statsig.removeOverride(FeatureGate.CREATE_AUDIO_TASK_COVER.gateName)
        }
    }

    // Sheets have windows of their own, which the activity's decor view doesn't hold.
    private fun nodes() = SheetRig.nodes(merged = false)

    private fun SemanticsNode.labels() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun texts() = nodes().flatMap { it.labels() }

    /** The enabled node reading [label] that takes clicks, or its nearest ancestor that does. */
    private fun clickable(label: String): SemanticsNode? {
        var node: SemanticsNode? = nodes().firstOrNull { label in it.labels() }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node?.takeIf { it.config.getOrNull(SemanticsProperties.Disabled) == null }
    }

    private fun tap(label: String) =
        SheetRig.await({ clickable(label) }) { it != null }!!.config[SemanticsActions.OnClick].action!!.invoke()
}
