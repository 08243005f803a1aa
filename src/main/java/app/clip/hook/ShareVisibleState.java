/*
 * Sheet state for the share sheet, holding one flag; equality and hash depend only on that flag,
 * so two instances built with true compare equal, and toString gives
 * ShareVisible(showShareVideo=true).
 */
package app.clip.hook;


public final class ShareVisibleState implements ClipPlayerSheetState {
    public final boolean showShareVideo;

    public ShareVisibleState(boolean z) {
        this.showShareVideo = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareVisibleState)) {
            return false;
        }
        return this.showShareVideo == ((ShareVisibleState) obj).showShareVideo;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.showShareVideo);
    }

    public final String toString() {
        return "ShareVisible(showShareVideo=" + this.showShareVideo + (
                ")");
    }
}
