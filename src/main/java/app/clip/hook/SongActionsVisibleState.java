/*
 * Sheet state for the song-actions sheet, with one flag and flag-based equality; the instanceof
 * check keeps it unequal to a ShareVisibleState even when both flags match, and toString gives
 * SongActionsVisible(showShareVideo=false) for false.
 */
package app.clip.hook;


public final class SongActionsVisibleState implements ClipPlayerSheetState {
    public final boolean showShareVideo;

    public SongActionsVisibleState(boolean z) {
        this.showShareVideo = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SongActionsVisibleState)) {
            return false;
        }
        return this.showShareVideo == ((SongActionsVisibleState) obj).showShareVideo;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.showShareVideo);
    }

    public final String toString() {
        return "SongActionsVisible(showShareVideo=" + this.showShareVideo + (
                ")");
    }
}
