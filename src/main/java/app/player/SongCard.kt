package app.player

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The card the home tabs are shown in (HomeNavHostContent). The playing song's card over the tabs
 * is the workspaces screen's SongCard (com.calvazo.android.ui.screens.home.workspaces), which waits
 * in src/pending, so only the tabs' content is drawn; [onClick] and [isHooksFeed] are for that
 * card (the hooks feed has its own player, so the card hides there).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SongCard(onClick: () -> Unit, isHooksFeed: Boolean, content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize()) {
        content()
    }
}
