package app.player

import kotlin.reflect.KProperty

/**
 * 管理单个 [ReleaseAwarePlayer]。
 */
class PlayerHolder(
    private val playerFactory: PlayerFactory,
) {
    private var player: ReleaseAwarePlayer? = null

    /** 获取已有的播放器实例,没有时新建。 */
    fun getOrCreatePlayer(): ReleaseAwarePlayer {
        val existing = player
        if (existing != null) return existing

        // The callback releases the inner player and drops the cached reference, so the next
        // getOrCreatePlayer() builds a new player.
        val p = ReleaseAwarePlayer(playerFactory.create()) {
            // 当播放器被释放时清理引用
            player?.player?.release()
            player = null
        }
        player = p
        return p
    }

    /** Lets a `val player: Player by holder` property read the shared player. */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): ReleaseAwarePlayer = getOrCreatePlayer()

    /** 释放内部播放器并清除引用。 */
    fun release() {
        // Releases the inner player directly, which skips the wrapper's onRelease callback.
        player?.player?.release()
        player = null
    }
}
