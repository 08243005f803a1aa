/*
 * Holds three composable bodies behind one Function4, chosen by mode: a card for a selected item,
 * the content of a song selection sheet, and a dropdown menu entry. Each branch reads the changed
 * bitmask to learn whether its inputs differ from the last composition. Modes 1 and 2 can skip
 * their whole body when nothing changed and the composer allows skipping. Modes 0 and 2 keep their
 * click action in a replace group and reuse it until its inputs change.
 */
package app.ui.results

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.CallbackAction
import app.common.UiHelpers
import app.menu.MenuOption
import app.search.ItemClickAction
import app.selection.SelectedItem
import app.sheets.HiddenSheetState
import app.sheets.SongSelectSheetState
import app.sheets.VisibleSheetState
import com.calvazo.android.ui.screens.hooks.create.song_select.SongSelectContent

class ComposableLambda(
    val mode: Int,
    val callback: (Any?) -> Unit
) : Function4<Any, Any?, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any, second: Any?, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                val selected = second as SelectedItem?
                if (selected != null) {
                    composer.startReplaceGroup(-1463232754)
                    val callback = this.callback
                    val invalid = composer.changed(callback) or
                        ((((changed and 0x70) xor 0x30) > 32 && composer.changed(selected)) || (changed and 0x30) == 32)
                    var onClick = composer.rememberedValue()
                    // Composer.Empty means nothing is remembered yet, so the first composition
                    // always builds and stores the action.
                    if (invalid || onClick == Composer.Empty) {
                        onClick = CallbackAction(12, callback, selected)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    val modifier = Modifier.animateContentSize()
                    val spacing = 8.dp
                    // The selected item's bits in changed are shifted down 3 and masked with 0xe
                    // to become the card's first-parameter bits; for example 0x20 becomes 0x4.
                    UiHelpers.SelectedItemCard(
                        selected,
                        onClick as () -> Unit,
                        modifier.padding(spacing).padding(bottom = spacing),
                        composer,
                        (changed shr 3) and 0xe
                    )
                }
            }
            1 -> {
                val state = second as SongSelectSheetState
                // When the caller left the state's bits (0x30) unset, they are filled in with 32
                // if the state changed or 16 if not; bit 0x40 selects changedInstance over changed
                // for the check.
                val flags = if ((changed and 0x30) == 0) {
                    val stateChanged = if ((changed and 0x40) == 0) composer.changed(state) else composer.changedInstance(state)
                    changed or (if (stateChanged) 32 else 16)
                } else {
                    changed
                }
                // Masking with 0x91 and getting 144 (0x90) means the state is unchanged (0x10),
                // bit 0x80 is set and bit 0x01 is clear.
                if ((flags and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    when (state) {
                        // A hidden sheet draws nothing.
                        HiddenSheetState -> {}
                        is VisibleSheetState -> SongSelectContent(state.items, callback, null, composer, 0)
                    }
                }
            }
            else -> {
                val item = first as MenuOption
                val dismiss = second as () -> Unit
                // The item's bits (0x6) are filled with 4 if it changed and 2 if not, and the
                // dismiss lambda's bits (0x30) with 32 or 16 in the same way.
                var flags = if ((changed and 6) == 0) {
                    (if (composer.changed(item)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.changedInstance(dismiss)) 32 else 16)
                }
                // 146 is 0x92: item unchanged (2), dismiss unchanged (16) and bit 0x80 set, with
                // bit 0x01 clear.
                if ((flags and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = composableLambda(composer, 1287885387, true, OptionContent(item, 12))
                    composer.startReplaceGroup(-1401785952)
                    val callback = this.callback
                    // The click action is rebuilt when the item bits read 4, the callback changed,
                    // or the dismiss bits read 32.
                    val invalid = ((flags and 0xe) == 4) or composer.changed(callback) or ((flags and 0x70) == 32)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == Composer.Empty) {
                        onClick = ItemClickAction(26, callback, item, dismiss)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    DropdownMenuItem(text, onClick as () -> Unit, null, null, false, null, null, composer, 6, 508)
                }
            }
        }
    }
}
