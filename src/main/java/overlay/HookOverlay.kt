package overlay

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.hooks.LocalHookData
import kotlin.time.Duration

/**
 * The hook page's overlay as the first commit's HookPage calls it (`HookOverlay.show(hook, status,
 * position, ...)`; no body in any file): here the hook's lyric line sung at [position] (the last one
 * started), over the video. The page itself gives the overlay's creator, caption and buttons.
 */
object HookOverlay {
    @JvmStatic
    @Composable
    fun show(hook: LocalHookData, position: Duration, modifier: Modifier = Modifier) {
        val line = hook.lyrics?.lines?.lastOrNull { it.startTime <= position } ?: return
        Text(line.text.trim(), modifier, color = Color.White, textAlign = TextAlign.Center)
    }
}
