package di

import androidx.media3.common.Player
import app.mvi.StoreFactory
import com.calvazo.android.ui.screens.create.audio.task.extend.AudioExtendTaskReducer
import com.calvazo.android.ui.screens.create.audio.task.extend.AudioExtendTaskState
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration

/**
 * Builds the extend task's store for the clip playing in player; the start time begins at zero.
 */
class AudioExtendTaskControllerFactory(private val storeFactory: StoreFactory) {
    fun newController(player: Player, coroutineScope: CoroutineScope): AudioExtendTaskReducer =
        AudioExtendTaskReducer(AudioExtendTaskState(player, Duration.ZERO), storeFactory, coroutineScope)
}
