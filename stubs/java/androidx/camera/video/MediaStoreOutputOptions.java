// Stand-in for CameraX (androidx.camera:camera-video), which the registry does not serve: where a
// recording goes in MediaStore.
package androidx.camera.video;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

/**
 * Only holds the resolver, collection and values that PendingRecording.start reads when it inserts
 * the MediaStore entry.
 */
public final class MediaStoreOutputOptions {
    final ContentResolver resolver;
    final Uri collection;
    final ContentValues values;

    MediaStoreOutputOptions(ContentResolver resolver, Uri collection, ContentValues values) {
        this.resolver = resolver;
        this.collection = collection;
        this.values = values;
    }

    public static final class Builder {
        private final ContentResolver resolver;
        private final Uri collection;
        private ContentValues values = new ContentValues();

        public Builder(ContentResolver resolver, Uri collection) {
            this.resolver = resolver;
            this.collection = collection;
        }

        public Builder setContentValues(ContentValues values) {
            this.values = values;
            return this;
        }

        public MediaStoreOutputOptions build() {
            return new MediaStoreOutputOptions(resolver, collection, values);
        }
    }
}
