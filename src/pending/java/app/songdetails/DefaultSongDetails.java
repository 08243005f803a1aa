package app.songdetails;

import com.calvazo.android.ui.screens.songdetails.SongDetailsUiState;
import text.TextFieldValue;

/**
 * Holds the initial song details state shared by every screen instance.
 */
public abstract class DefaultSongDetails {
    public static final SongDetailsUiState defaultState;

    static {
        // The value 81265 is a bitmask passed with the arguments; it must be kept in step with the
        // constructor's parameter list.
        defaultState = new SongDetailsUiState(null, "", "", new TextFieldValue(null, 0L, 7), 0, null, null, false, false, "", false, false, false, false, true, true, false, 81265, null);
    }
}
