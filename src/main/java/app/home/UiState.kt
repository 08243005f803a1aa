/*
 * Immutable home screen state that the blocks in this package change only through copy inside
 * uiState.update. The data class generates equals from the six constructor properties. hashCode
 * and toString are written by hand.
 */
package app.home

import app.core2.ThemeMode
import app.songlist.Clip

data class UiState(
    val appReviewDialogActive: Boolean,
    val themeMode: ThemeMode,
    val newlyGeneratedSongData: List<Clip>,
    val isCreateBottomSheetGateEnabled: Boolean,
    val isSongGenerating: Boolean,
    val isSongGenerationBannerDismissed: Boolean,
) {
    // The alert, artist and config properties are always false or null and still take part here
    override fun hashCode(): Int {
        // Starting from false.hashCode() (1237 on the JVM) and multiplying by 31 alone adds the
        // same amount to every instance. The hash therefore depends only on the six properties and
        // agrees with equals.
        var result = false.hashCode()
        result = result * 31
        result = result * 31 + appReviewDialogActive.hashCode()
        result = result * 31
        result = result * 31
        result = result * 31
        result = result * 31 + false.hashCode()
        result = result * 31 + themeMode.hashCode()
        // A list's hash depends on its contents, so states holding equal clip lists hash alike.
        result = result * 31 + newlyGeneratedSongData.hashCode()
        result = result * 31 + isCreateBottomSheetGateEnabled.hashCode()
        result = result * 31 + isSongGenerating.hashCode()
        result = result * 31 + isSongGenerationBannerDismissed.hashCode()
        return result
    }

    override fun toString(): String {
        // The null and false entries are printed unchanged for every instance; only the six
        // properties vary.
        return "UiState(alertDialogActive=false, alertDialogMessageResId=null, appReviewDialogActive=" +
            appReviewDialogActive +
            ", artistName=null, title=null, albumUrl=null, onConfigLoaded=false, themeMode=" +
            themeMode +
            ", newlyGeneratedSongData=" + newlyGeneratedSongData +
            ", isCreateBottomSheetGateEnabled=" + isCreateBottomSheetGateEnabled +
            ", isSongGenerating=" + isSongGenerating +
            ", isSongGenerationBannerDismissed=" + isSongGenerationBannerDismissed + ")"
    }
}
