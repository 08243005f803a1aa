/*
 * Immutable SongEvent carrying one public/private flag, with value equality: two instances are
 * equal exactly when their isPublic flags match, and toString renders as
 * OnSongVisibilityChange(isPublic=true).
 */
package app.clip;

public final class OnSongVisibilityChange implements SongEvent {
    public final boolean isPublic;

    public OnSongVisibilityChange(boolean isPublic) {
        this.isPublic = isPublic;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof OnSongVisibilityChange)) {
            return false;
        }
        return this.isPublic == ((OnSongVisibilityChange) obj).isPublic;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isPublic);
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnSongVisibilityChange(isPublic=").append(this.isPublic).append(")").toString();
    }
}
