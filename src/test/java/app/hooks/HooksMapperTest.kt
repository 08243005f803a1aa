package app.hooks

import arrow.core.Either
import backend.BackendServer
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
        assertEquals(hooks.map { it.clip.id.value }, page().items.map { it.clip!!.id })
        assertEquals(null, hooks[0].lyricDisplayType)
    }

    @Test
    fun hooksWithoutSongAudioOrWithAReversedClipAreLeftOutAndStreamsComeFirst() {
        val (a, b) = page().items
        val streamed = a.copy(videoStreamingResolutions = listOf(VideoStreamingResolutionSchema(720, "https://cdn.example/a.m3u8")),
            startClipTimestamp = 4.0, endClipTimestamp = 9.0)
        val mapped = HooksFeedSchema(listOf(streamed, a.copy(clip = a.clip!!.copy(audioUrl = null)),
            b.copy(startClipTimestamp = 9.0, endClipTimestamp = 4.0))).toHooksFeed().hooks
        assertEquals(listOf(a.id), mapped.map { it.hookId })
        assertEquals("https://cdn.example/a.m3u8", mapped[0].videoUrl.url)
        assertEquals(4.seconds..9.seconds, mapped[0].clipTime)
        assertEquals(UserHandle("ada"), mapped[0].creator.handle)
    }
}
