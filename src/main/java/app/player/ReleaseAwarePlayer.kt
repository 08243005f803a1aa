package app.player

import androidx.media3.common.Player

// ──────────────────────────────────────────────────────────
// ReleaseAwarePlayer: release() 被重写为调用 onRelease 回调通知拥有者;
// 所有其他方法委托给内部 player
// ──────────────────────────────────────────────────────────
class ReleaseAwarePlayer(
    val player: Player,
    private val onRelease: () -> Unit,
) : Player by player {
    /**
     * Callers holding the wrapper can call release() without releasing the inner player; only the
     * owner does that through player.
     */
    override fun release() {
        // 不释放内部 player,只通知拥有者
        onRelease()
    }
}
