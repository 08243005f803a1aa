/*
 * Keeps the text create form's mode and draft in a preferences DataStore under fixed string keys.
 * Reads take a Preferences snapshot and return values whose applyTo copies them onto a
 * CreateTextState.
 */
package createstore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import arrow.core.Either
import com.calvazo.android.ui.screens.create.text.CreateTextState
import mode.CreateMode

/**
 * What the text create form keeps between visits: its mode (settings) and its typed text (draft).
 */
class CreateDataStore(val dataStore: DataStore<Preferences>) {

    suspend fun setCreateMode(mode: CreateMode) {
        // Stores the enum's name. readTextSettings compares it with Custom's name, so any other
        // stored name reads as not custom.
        dataStore.edit { it[createModeKey] = mode.name }
    }

    /** The stored settings, or null when none were stored. */
    fun readTextSettings(preferences: Preferences): TextSettings? =
        preferences[createModeKey]?.let { TextSettings(isCustom = it == CreateMode.Custom.name) }

    /** The stored draft; Left when there is none. */
    fun readTextDraft(preferences: Preferences): Either<Throwable, TextDraft> {
        val lyrics = preferences[lyricsKey]
        val style = preferences[styleKey]
        val title = preferences[titleKey]
        val description = preferences[descriptionKey]
        // A draft exists if any one of the four keys is present. Missing fields then read as empty
        // strings: a stored title alone gives empty lyrics, style and description.
        if (lyrics == null && style == null && title == null && description == null) {
            return Either.Left(NoSuchElementException("no create draft stored"))
        }
        return Either.Right(TextDraft(lyrics.orEmpty(), style.orEmpty(), title.orEmpty(), description.orEmpty()))
    }

    data class TextSettings(val isCustom: Boolean) {
        /**
         * Only the custom flag is copied, and the typed inputs are left as they are.
         */
        fun applyTo(state: CreateTextState): CreateTextState = state.copy(isCustom = isCustom)
    }

    data class TextDraft(val lyrics: String, val style: String, val title: String, val songDescription: String) {
        fun applyTo(state: CreateTextState): CreateTextState = state.copy(
            lyricsInput = lyrics,
            styleInput = style,
            titleInput = title,
            songDescriptionInput = songDescription,
        )
    }

    /**
     * The key names are what identifies stored values, so renaming one means values stored earlier
     * are no longer found.
     */
    private companion object {
        val createModeKey = stringPreferencesKey("create_mode")
        val lyricsKey = stringPreferencesKey("create_draft_lyrics")
        val styleKey = stringPreferencesKey("create_draft_style")
        val titleKey = stringPreferencesKey("create_draft_title")
        val descriptionKey = stringPreferencesKey("create_draft_description")
    }
}
