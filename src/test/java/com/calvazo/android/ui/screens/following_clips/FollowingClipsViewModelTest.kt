/*
 * Checks in Robolectric that the following-clips screen lists a followed creator's song and that
 * tapping the song queues it for playback. The backend is started once for the whole class, before
 * anything builds the app's clients. The test adds a follow of "ada" and builds the HomeViewModel
 * by hand through a ServiceModule's view-model map. It then composes a NavHost that opens straight
 * on the following-clips destination. ScreenDriver waits for the song's text and taps it, and the
 * media controller's state is polled until its queue fills.
 */
package com.calvazo.android.ui.screens.following_clips

import androidx.activity.compose.setContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.di.AppComponent
import app.di.ServiceModule
import app.di.ServiceScope
import app.nav.HomeViewModel
import app.search.HomeTabsGraphBuilder
import app.start.AppTestRunner
import backend.BackendServer
import com.calvazo.android.MainActivity
import com.calvazo.android.app.CalvazoApp
import com.calvazo.android.ui.bottom_sheets.SheetRig
import com.calvazo.android.ui.screens.navigation.NavDestination
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import start.ScreenDriver

/** The following feed as the home tabs' graph registers it lists the followed creators' songs; a tap plays the list from there. */
@RunWith(AppTestRunner::class)
class FollowingClipsViewModelTest {
    companion object {
        // Started before the app, whose clients take the backend's URL when they are built.
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start()
        }

        /**
         * Runs once after every test in the class, pairing with startBackend.
         */
        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendServer.stop()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun listsTheClipsOfFollowedCreatorsAndPlaysTheChosenOne() {
        val app = RuntimeEnvironment.getApplication() as CalvazoApp
        // The playback binding is destroyed in the finally block, so it is released even when an
        // assertion fails.
        val playback = SheetRig.bindPlayback(app)
        try {
            val backend = BackendServer.state
            // Follows are (follower, followed) pairs; the pair from the user to "ada" is what
            // makes her clips belong in the following feed.
            backend.follows += backend.me.handle to "ada"
            val component = app.generatedComponent() as AppComponent
            // Resolves HomeViewModel outside the activity's own injection. getValue throws if the
            // map has no entry for the class, and get() asks the provider for the instance.
            val home = ServiceModule(component, ServiceScope(component), RetainedLifecycleImpl(), SavedStateHandle())
                .hiltViewModelMap.getValue(HomeViewModel::class.java).get() as HomeViewModel
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            activity.setContent {
                val nav = rememberNavController()
                // The empty lambdas and null fill graph parameters this test does not use, and the
                // same controller is passed for both navigation arguments.
                val graph = HomeTabsGraphBuilder(TopAppBarDefaults.pinnedScrollBehavior(), {}, {}, { _, _ -> }, nav, nav,
                    home.homeState.collectAsState(), null, home)
                // Starting on the following-clips destination makes it the first screen composed,
                // without going through the home tabs.
                NavHost(nav, startDestination = NavDestination.Home.FollowingClipsScreenDestination, builder = graph)
            }
            val screen = ScreenDriver(activity, File("target"))
            // The 30,000 ms timeout leaves room for the feed request to the local backend to
            // answer.
            screen.waitFor("Ada's song", 30_000)
            screen.tap("Ada's song")
            val media = component.mediaPlaybackControllerProvider.get()
            // The tap acts asynchronously, so await polls the controller's state until its local
            // clip queue is non-empty, then returns that state.
            val queue = SheetRig.await({ media.state.value }) { it.localClipDataQueue.isNotEmpty() }
            // The list held only Ada's song, so playing from it queues exactly that one title.
            assertEquals(listOf("Ada's song"), queue.localClipDataQueue.map { it.title })
        } finally {
            playback.destroy()
        }
    }
}
