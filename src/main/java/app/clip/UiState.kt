/*
 * Holds the screen's state fields. hashCode and toString also fold in fixed values for loading,
 * two song counters, a banner flag, a deleted song and an operated song id, none of which are
 * fields. Because those constants are the same for every instance, equal objects under the
 * generated equals still get equal hashes.
 */
package app.clip

import app.library.LibraryTab

data class UiState(
    val userAvatarUrl: String?,
    val viewingContent: LibraryTab,
    val hasCreditsLeft: Boolean?,
    val remasterModel: LimitedModel?,
    val downloadState: DownloadState?,
    val isDownloadsGateEnabled: Boolean,
    val isCommercialRightsEnabled: Boolean,
    val isDownloadDisableGateEnabled: Boolean,
    val isRemixGateEnabled: Boolean,
    val isVideoCoverInHooksEnabled: Boolean
) {

    override fun hashCode(): Int {
        // Leading terms stand for the fixed isLoading, song counters, banner flag, deletedSong and songIdToOperate values
        var result = true.hashCode() * 31 * 31 * 31
        // Adding false.hashCode() (1237) gives 36,673,958, and multiplying by 29791 overflows Int
        // and wraps. Wrapping is harmless for a hash but means the value cannot be read back as a
        // sum.
        result = (result + false.hashCode()) * 29791
        // Each null optional field contributes 0, as in generated data class hashes.
        result = (result + (userAvatarUrl?.hashCode() ?: 0)) * 31
        result = (result + viewingContent.hashCode()) * 31
        result = (result + (hasCreditsLeft?.hashCode() ?: 0)) * 31
        result = (result + (remasterModel?.hashCode() ?: 0)) * 31
        result = (result + (downloadState?.hashCode() ?: 0)) * 31
        result = (result + isDownloadsGateEnabled.hashCode()) * 31
        result = (result + isCommercialRightsEnabled.hashCode()) * 31
        result = (result + isDownloadDisableGateEnabled.hashCode()) * 31
        result = (result + isRemixGateEnabled.hashCode()) * 31
        // The last field is added without a trailing multiply, the usual ending for this fold.
        return result + isVideoCoverInHooksEnabled.hashCode()
    }

    /**
     * The fixed entries are printed first as literals, in the same order as the hashCode
     * constants. The split name pieces join to the usual name=value form, for example
     * numberOfReadySongs=0.
     */
    override fun toString(): String =
        "UiState(" +
            "isLoading=" + true + ", " +
            "numberOf" + "GeneratingSongs" + "=" + 0 + ", " +
            "numberOf" + "ReadySongs" + "=" + 0 + ", " +
            "isSong" + "BannerShowing" + "=" + false + ", " +
            "deleted" + "Song" + "=" + null + ", " +
            "songI" + "dToOperate" + "=" + null + ", " +
            "userAvatarUrl=" + this.userAvatarUrl + ", " +
            "viewingContent=" + this.viewingContent + ", " +
            "hasCreditsLeft=" + this.hasCreditsLeft + ", " +
            "remasterModel=" + this.remasterModel + ", " +
            "downloadState=" + this.downloadState + ", " +
            "isDownloadsGateEnabled=" + this.isDownloadsGateEnabled + ", " +
            "isCommercialRightsEnabled=" + this.isCommercialRightsEnabled + ", " +
            "isDownloadDisableGateEnabled=" + this.isDownloadDisableGateEnabled + ", " +
            "isRemixGateEnabled=" + this.isRemixGateEnabled + ", " +
            "isVideoCoverInHooksEnabled=" + this.isVideoCoverInHooksEnabled +
        ")"
}
