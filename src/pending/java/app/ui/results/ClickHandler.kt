/*
 * Wraps a stored target and argument into a no-argument action whose behaviour depends on mode.
 * Most modes cast target to a one-argument function and pass it either the argument itself or one
 * property read from it. Mode 7 instead treats target as a song details view model and inserts a
 * profile mention into its caption text. Every cast is unchecked at compile time, so a target or
 * argument of the wrong type throws ClassCastException when the action runs.
 */
package app.ui.results

import androidx.compose.ui.text.TextRange
import app.common.UiHelpers
import app.entries.SelectableEntry
import app.mentions.CaptionMention
import app.mentions.MentionStateUpdate
import app.names.DiscoverStyleItem
import app.profiles.ProfileItem
import app.selection.SelectedItem
import app.workspaces.ui.FilterItem
import com.revenuecat.purchases.Package
import com.calvazo.android.common_networking.remote.entities.SimpleProfileInfoSchema
import com.calvazo.android.common_networking.remote.profiles.FollowListProfile
import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel

class ClickHandler(
    val mode: Int,
    val target: Any,
    val argument: Any
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Modes 0 through 8 have their own branches; any other number falls to the last branch,
        // which expects a Package argument.
        when (mode) {
            0 -> (target as Function1<Any?, Unit>).invoke(argument as SelectedItem)
            1 -> (target as Function1<Any?, Unit>).invoke(argument as SimpleProfileInfoSchema)
            2 -> (target as Function1<Any?, Unit>).invoke(argument as SelectableEntry)
            3 -> (target as Function1<Any?, Unit>).invoke(argument)
            4 -> {
                val parameterName = (argument as FilterItem<*>).parameterName
                (target as Function1<Any?, Unit>).invoke(parameterName)
            }
            5 -> {
                val id = (argument as ProfileItem).id
                (target as Function1<Any?, Unit>).invoke(id)
            }
            6 -> {
                val redirectUrl = (argument as DiscoverStyleItem).redirectUrl
                (target as Function1<Any?, Unit>).invoke(redirectUrl)
            }
            7 -> {
                val viewModel = target as SongDetailsViewModel
                val mention = argument as SimpleProfileInfoSchema
                // A profile without a handle makes mode 7 do nothing.
                if (mention.handle != null) {
                    // Fall back to the handle when there is no usable display name
                    val displayName = mention.displayName?.ifEmpty { mention.handle } ?: mention.handle as String
                    val uiState = viewModel.uiState
                    val query = UiHelpers.currentMentionQuery(uiState.value.songCaptionInputValue)
                    // String.replace rewrites every occurrence of the current mention query in the
                    // caption, not just the first.
                    val newText = uiState.value.songCaptionInputValue.text.replace(query, displayName)
                    // fromLiteral makes characters such as dots or brackets in the display name
                    // match themselves rather than act as regex syntax.
                    val matches = Regex.fromLiteral(displayName).findAll(newText)
                    val sameHandleMentions = uiState.value.captionMentions.filter { it.handle == mention.handle }
                    // The new mention is the occurrence after the ones already recorded for this handle
                    val match = matches.elementAt(sameHandleMentions.size)
                    // For example, with two earlier mentions of this handle,
                    // sameHandleMentions.size is 2, so the third match (index 2) is taken.
                    val start = match.range.first
                    // range.last is inclusive, so adding 1 gives an exclusive end; a 5-character
                    // name matched at 10 gives start 10, end 15, and the cursor lands at 15, just
                    // after the name.
                    val end = match.range.last + 1
                    val captionMention = CaptionMention(start, end, mention.handle ?: "", mention.displayName ?: "")
                    val captionValue = uiState.value.songCaptionInputValue
                    val cursor = match.range.last + 1
                    val newValue = captionValue.copy(text = newText, selection = TextRange(cursor, cursor))
                    viewModel.updateState(MentionStateUpdate(captionMention, newValue, 1))
                }
            }
            8 -> {
                (target as Function1<Any?, Unit>).invoke(argument as FollowListProfile)
            }
            else -> {
                (target as Function1<Any?, Unit>).invoke(argument as Package)
            }
        }
    }
}
