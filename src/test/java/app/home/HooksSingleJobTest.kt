package app.home

import androidx.activity.compose.setContent
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.di.AppComponent
import app.di.ServiceModule
import app.di.ServiceScope
import backend.BackendServer
import backend.Hook0
import com.calvazo.android.MainActivity
import com.calvazo.android.app.CalvazoApp
import com.calvazo.android.ui.bottom_sheets.SheetRig
import com.calvazo.android.ui.screens.navigation.NavDestination
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.ScreenDriver

/** A single hook opened by id (deep link, notification) shows that hook, its like reaches the backend, and its creator opens that creator's hooks; a missing hook shows the error. */
@RunWith(RobolectricTestRunner::class)
class HooksSingleJobTest {
    companion object {
        // Started before the app, whose clients take the backend's URL when they are built.
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendServer.stop()
    }

    @Test
    fun aSingleHookShowsThatHookAndItsLikeReachesTheBackend() {
        // Firebase's session thread fails under Robolectric; printed, so Crashlytics doesn't end the JVM.
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught in ${thread.name}:"); error.printStackTrace() }
        val application = RuntimeEnvironment.getApplication() as CalvazoApp
        // The playback service as the platform lists and binds it (the graph's media controller connects).
        val playback = SheetRig.bindPlayback(application)
        try {
            val component = application.generatedComponent() as AppComponent
            val links = ServiceModule(component, ServiceScope(component), RetainedLifecycleImpl(), SavedStateHandle())
                .hiltViewModelMap.getValue(app.nav.HomeViewModel::class.java).get() as app.nav.HomeViewModel
            // A second hook of the same creator, opened alone; the creator's own feed starts at their first hook.
            val backend = BackendServer.state
            val firstOfCreator = backend.hooks.values.elementAt(1)
            val hook = Hook0(backend.id("hook"), backend.newClip(firstOfCreator.clip.owner, "Encore", "la", "pop", createdAt = backend.now() - 60_000)).also { backend.hooks[it.id] = it }

            // The feed's view model comes from the activity's Hilt graph, as in the signed-in graph.
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            lateinit var nav: NavHostController
            activity.setContent {
                nav = rememberNavController()
                NavHost(nav, startDestination = NavDestination.LoggedInNav.HooksSingleDestination(hook.id)) {
                    composable<NavDestination.LoggedInNav.HooksSingleDestination> { HooksSingleComposable(nav, links, this, it) }
                    composable<NavDestination.LoggedInNav.HooksProfileFeedDestination> { HooksProfileFeedComposable(nav, links, this, it) }
                }
            }
            val screen = ScreenDriver(activity, File("target/screens/hooks_single"))
            screen.waitFor(hook.clip.title, 30_000)
            screen.tap("Like")
            SheetRig.await({ BackendServer.state.hooks.getValue(hook.id).liked }) { it }
            // The creator's handle opens that creator's hooks (CreatorClickAction).
            screen.tap("@" + hook.clip.owner.handle)
            SheetRig.await({ nav.currentBackStackEntry?.takeIf { it.destination.hasRoute<NavDestination.LoggedInNav.HooksProfileFeedDestination>() } }) { it != null }
            screen.waitFor(firstOfCreator.clip.title, 30_000)
            // A hook the backend doesn't have (404) shows the feed's error, not an empty feed.
            nav.navigate(NavDestination.LoggedInNav.HooksSingleDestination("hook-none"))
            screen.waitFor("Something went wrong", 30_000)
        } finally {
            playback.destroy()
        }
    }
}
