/*
 * Bridges hook-feed callbacks into Compose. The adapter takes a hook id and a CreateTask and wraps
 * them into a ClipTasksUpdate for a one-argument callback. HooksTopBar draws a transparent top bar
 * whose navigation button dispatches to that callback.
 */
package app.ui.compose2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.audio.create.CreateTask
import identifiers.Id
import app.ui.actions.EventDispatcher
import app.ui.common.HooksFeedActionMapper
import app.ui.singletons.TopBarSingletons

class ComposableCallbackAdapter(
    val callback: (Any?) -> Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any {
        // Arguments of the wrong type throw ClassCastException. The id is unwrapped to its raw
        // value before the update is built.
        p1 as Id
        val s = p1.value
        val p = p2 as CreateTask
        callback.invoke(ClipTasksUpdate(hookId = s, createTask = p))
        return Unit
    }
}

/** Top bar whose navigation button dispatches through [callback]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HooksTopBar(callback: (Any?) -> Any?) {
    // The click handler is remembered with callback as its key, so a new dispatcher is built only
    // when callback changes.
    TopAppBar(
        title = TopBarSingletons.title,
        navigationIcon = {
            HooksFeedActionMapper.IconTextButton(
                icon = 2131230844,
                text = stringResource(2131886169),
                onClick = remember(callback) { EventDispatcher(17, callback) },
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
    )
}
