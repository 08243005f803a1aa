package com.calvazo.android.ui.screens.hooks.feed

import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent
import app.di.HooksFeedScreenFactory
import app.di.ServiceModule
import app.di.ServiceScope
import app.ui.compose2.HooksTabAction
import backend.BackendServer
import backend.Hook0
import com.calvazo.android.app.CalvazoApp
import com.calvazo.android.ui.bottom_sheets.SheetRig
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import kotlinx.coroutines.MainScope
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HooksFeedJobTest {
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
    fun theHooksTabShowsTheBackendFeedAndALikeReachesIt() {
        // The feed as the hooks tab gets it: from the app graph's view-model component.
        val app = RuntimeEnvironment.getApplication() as CalvazoApp
        // The playback service as the platform lists and binds it (the graph's media controller connects).
        val playback = SheetRig.bindPlayback(app)
        try {
            val component = app.generatedComponent() as AppComponent
            val viewModels = ServiceModule(component, ServiceScope(component), RetainedLifecycleImpl(), SavedStateHandle())
            // More than a page (10) of hooks: reaching one of the last three asks for the next page.
            val backend = BackendServer.state
            repeat(10) { Hook0(backend.id("hook"), backend.newClip(backend.me, "Hook song $it", "la", "pop", createdAt = backend.now() - 60_000)).also { backend.hooks[it.id] = it } }
            val feed = (viewModels.factory27.get() as HooksFeedScreenFactory).invoke(MainScope(), HooksTabAction, 0)

            val hooks = SheetRig.await({ feed.state.value.hooks }) { it.isNotEmpty() }
            assertEquals(backend.hooks.keys.take(10), hooks.map { it.hookId })
            feed.dispatch(HooksFeedEvent.CurrentPageChanged(hooks.size - 3))
            assertEquals(backend.hooks.keys.toList(), SheetRig.await({ feed.state.value.hooks }) { it.size > 10 }.map { it.hookId })

            // The like shows at once, with its count, and reaches the backend; a second tap takes it back.
            val hook = hooks.first()
            feed.dispatch(HooksFeedEvent.ToggleLike(hook))
            assertTrue(SheetRig.await({ feed.state.value.hooks.first().currentUserLiked }) { it })
            assertEquals(hook.likeCount + 1, feed.state.value.hooks.first().likeCount)
            SheetRig.await({ BackendServer.state.hooks.getValue(hook.hookId).liked }) { it }
            feed.dispatch(HooksFeedEvent.ToggleLike(feed.state.value.hooks.first()))
            SheetRig.await({ BackendServer.state.hooks.getValue(hook.hookId).liked }) { !it }

            // Following the hook's creator reaches the backend; a second tap unfollows.
            val creator = backend.me.handle to hook.creator.handle!!.handle
            feed.dispatch(HooksFeedEvent.ToggleFollowCreator(hook))
            SheetRig.await({ creator in backend.follows }) { it }
            feed.dispatch(HooksFeedEvent.ToggleFollowCreator(feed.state.value.hooks.first()))
            SheetRig.await({ creator in backend.follows }) { !it }
            feed.dismiss()
        } finally {
            playback.destroy()
        }
    }
}
