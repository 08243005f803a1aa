/*
 * Tests PlaybackController on a real player holder, Retrofit services built on localhost and a
 * fresh coroutine scope: queue setup and the service start, next, previous and removal around the
 * playing index, and the delay estimate for streams of unknown length. setUp registers the media
 * library service with Robolectric's package manager before the controller is built, and tearDown
 * cancels the scope before releasing the shared player.
 */
package app.playback

import android.content.ComponentName
import android.content.IntentFilter
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaLibraryService
import app.player.PlayerHolder
import app.player.SimplePlayerProvider
import androidx.media3.common.ForwardingPlayer
import app.songlist.Clip
import app.start.AppTestRunner
import com.calvazo.android.common_networking.remote.clips.ClipsService
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import com.calvazo.android.media.PlaybackMediaLibraryService
import identifiers.Id
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import media.MediaType
import media.session.MediaSessionFactory
import media.session.MediaSessionHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import ui.model2.Url
import kotlin.time.Duration.Companion.seconds

@RunWith(AppTestRunner::class)
class PlaybackControllerTest {
    /**
     * JUnit builds a new instance for each test, so every field here, the player included, is
     * fresh per test.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * SupervisorJob keeps one failed child from cancelling the rest; tearDown cancels the whole
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private val sharedPlayer = PlayerHolder(SimplePlayerProvider(context))
    private lateinit var controller: PlaybackController
    /**
     * Three clips, clip1 to clip3, at indexes 0 to 2.
     */
    private val clips = (1..3).map { Clip(Id("clip$it"), MediaType.AUDIO, Url("http://localhost/$it.mp3"), title = "Song $it") }

    @Before
    fun setUp() {
        // What the manifest declares for the service, so the session token resolves it.
        val service = ComponentName(context, PlaybackMediaLibraryService::class.java)
        // Robolectric's package manager knows only what is added here; the session token resolves
        // the service by this component and action.
        shadowOf(context.packageManager).addServiceIfNotPresent(service)
        shadowOf(context.packageManager).addIntentFilterForService(service, IntentFilter(MediaLibraryService.SERVICE_INTERFACE))
        // The services only need to be created; Retrofit requires a base URL to build.
        val retrofit = Retrofit.Builder().baseUrl("http://localhost/").build()
        controller = PlaybackController(
            context,
            retrofit.create(ClipsService::class.java),
            retrofit.create(PlaylistService::class.java),
            sharedPlayer,
            CastPlayerHolder(context, sharedPlayer),
            scope,
        )
    }

    @After
    fun tearDown() {
        // Coroutines stop before the player they drive is released.
        scope.cancel()
        sharedPlayer.release()
    }

    @Test
    fun queueStartsTheServiceWhoseSessionPlaysTheSharedPlayer() {
        // Queue of three starting at clips[1], so the playing index is 1.
        controller.setQueue(clips, clips[1], false)

        // Started, not only bound (the media controller's bind, with the session action, is listed
        // too): a started service keeps playing once the app's screens are gone.
        val started = generateSequence { shadowOf(context).nextStartedService }.filter { it.action == null }.toList()
        // Exactly one service was started without an action, and it is the playback service.
        assertEquals(listOf(PlaybackMediaLibraryService::class.java.name), started.map { it.component!!.className })
        assertEquals(1, controller.state.value.nowPlayingClipIndex)
        assertEquals(listOf("clip1", "clip2", "clip3"), (0 until 3).map { controller.player.getMediaItemAt(it).mediaId })
        assertEquals(1, controller.player.currentMediaItemIndex)

        // The holder's session is built on the same sharedPlayer, so the service's session plays
        // what the controller queued.
        val holder = MediaSessionHolder(MediaSessionFactory(context, sharedPlayer, MediaCallback()))
        val service = Robolectric.buildService(PlaybackMediaLibraryService::class.java).get()
        // Set before onCreate, which opens the session from this holder.
        service.mediaSessionHolder = holder
        service.onCreate()
        assertSame(controller.player, holder.session!!.player)
        service.onDestroy()
        // onDestroy releases the session and clears it from the holder.
        assertNull(holder.session)
    }

    @Test
    fun nextAndPreviousWrapAndRemovalKeepsTheSameClipPlaying() {
        // Starting at the last index, 2: next wraps to 0, and previous from 0 wraps back to 2.
        controller.setQueue(clips, clips[2], false)
        controller.playNext()
        assertEquals(0, controller.state.value.nowPlayingClipIndex)
        controller.skipToPrevious()
        assertEquals(2, controller.state.value.nowPlayingClipIndex)
        // Asking for the index already playing returns null.
        assertNull(controller.skipToIndex(2))

        // Removing clip1 at index 0 shifts the playing clip3 from 2 to 1; the player drops to two
        // items.
        controller.removeFromQueue(Id("clip1"))
        assertEquals(1, controller.state.value.nowPlayingClipIndex)
        assertEquals(clips[2], controller.state.value.nowPlayingClip())
        assertEquals(2, controller.player.mediaItemCount)
        // Removing the last clip while it plays wraps the index to the start.
        controller.removeFromQueue(Id("clip3"))
        // Only clip2 remains, so the index wraps to 0.
        assertEquals(0, controller.state.value.nowPlayingClipIndex)
    }

    @Test
    fun lengthEstimateGrowsInThirtySecondStepsAndNeverShrinks() {
        // Wraps the real player and overrides only position, duration and item, so the estimate
        // sees a stream with no known length at the given position.
        fun at(positionMs: Long) = object : ForwardingPlayer(controller.player) {
            override fun getCurrentPosition() = positionMs
            override fun getDuration() = C.TIME_UNSET
            override fun getCurrentMediaItem() = MediaItem.Builder().setMediaId("streaming").build()
        }
        // At 75 s the estimate is 90 s; at 85 s it is 120 s; a later call at 10 s still gives 120
        // s, the largest so far.
        assertEquals(90.seconds, controller.calculateDelay(at(75_000)))
        assertEquals(120.seconds, controller.calculateDelay(at(85_000)))
        assertEquals(120.seconds, controller.calculateDelay(at(10_000)))
    }
}
