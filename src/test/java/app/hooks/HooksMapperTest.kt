/*
 * Checks how hooks feed pages from the local BackendServer map into app models, and how
 * HooksRepository fetches one hook by id and the user's own hooks by page. page() calls the hooks
 * service with the arguments 0 and 10 and unwraps the Either.Right; if the call returns Left, the
 * cast fails. The backend starts fresh before each test and stops after it.
 */
package app.hooks

import arrow.core.Either
import app.flow.collect.HooksRepository
import backend.BackendServer
import backend.Hook0
import com.calvazo.android.common_networking.remote.entities.hooks.HooksFeedSchema
import com.calvazo.android.common_networking.remote.entities.hooks.RemoteHooksFeedBody
import com.calvazo.android.common_networking.remote.entities.hooks.VideoStreamingResolutionSchema
import com.calvazo.android.ui.screens.hooks.HooksRig
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.model2.UserHandle

@RunWith(RobolectricTestRunner::class)
class HooksMapperTest {
    @Before
    fun setUp() {
        BackendServer.start()
    }

    @After
    fun tearDown() = BackendServer.stop()

    private fun page(): HooksFeedSchema = runBlocking {
        (HooksRig.module.provideHooksService(HooksRig.retrofit()).getHooksFeed(RemoteHooksFeedBody(0, 10)) as Either.Right).value
    }

    @Test
    fun feedPageMapsEachHookWithItsCreatorAndSong() {
        val hooks = page().toHooksFeed().hooks
        assertEquals(listOf("ada", "lin"), hooks.map { it.creator.handle?.handle })
        // Each mapped hook keeps the id of the clip it came from, in the same order as the page
        // items.
        assertEquals(hooks.map { it.clip.id.value }, page().items.map { it.clip!!.id })
        assertEquals(null, hooks[0].lyricDisplayType)
    }

    @Test
    fun hooksWithoutSongAudioOrWithAReversedClipAreLeftOutAndStreamsComeFirst() {
        val (a, b) = page().items
        // The first item gets a 720 stream and a clip window from 4 to 9 seconds, so its video url
        // and clip time must come from these fields.
        val streamed = a.copy(videoStreamingResolutions = listOf(VideoStreamingResolutionSchema(720, "https://cdn.example/a.m3u8")),
            startClipTimestamp = 4.0, endClipTimestamp = 9.0)
        // There are three inputs: the streamed copy, a copy of the same hook with no audio url,
        // and the second hook with its start of 9 after its end of 4. Only the first input
        // survives.
        val mapped = HooksFeedSchema(listOf(streamed, a.copy(clip = a.clip!!.copy(audioUrl = null)),
            b.copy(startClipTimestamp = 9.0, endClipTimestamp = 4.0))).toHooksFeed().hooks
        assertEquals(listOf(a.id), mapped.map { it.hookId })
        assertEquals("https://cdn.example/a.m3u8", mapped[0].videoUrl.url)
        assertEquals(4.seconds..9.seconds, mapped[0].clipTime)
        assertEquals(UserHandle("ada"), mapped[0].creator.handle)
    }

    @Test
    fun aSingleHookAndTheUsersOwnHooksAreFetchedByIdAndPage() = runBlocking {
        val backend = BackendServer.state
        val mine = (1..3).map { n ->
            Hook0(backend.id("hook"), backend.newClip(backend.me, "Mine $n", "la", "pop", createdAt = backend.now() - 60_000)).also { backend.hooks[it.id] = it }
        }
        val repository = HooksRepository(HooksRig.module.provideHooksService(HooksRig.retrofit()))

        assertEquals(listOf(mine[1].id), (repository.getVideoHook(mine[1].id) as Either.Right).value.hooks.map { it.hookId })
        assertEquals(true, repository.getVideoHook("hook-none").isLeft())
        // With the arguments 10 and "1", the result is every hook created above except the first,
        // in creation order.
        assertEquals(mine.drop(1).map { it.id }, (repository.getUserVideoHooks(10, "1") as Either.Right).value.hooks.map { it.hookId })
    }
}
