/*
 * A HooksRoute that carries the HooksSongSelectViewModel given at construction.
 */
package hooks

import com.calvazo.android.ui.screens.hooks.create.song_select.HooksSongSelectViewModel

data class CreateSongSelect(val controller: HooksSongSelectViewModel) : HooksRoute {

}
