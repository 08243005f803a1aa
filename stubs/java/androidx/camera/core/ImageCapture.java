// Stand-in for CameraX (androidx.camera:camera-core), which the registry does not serve: the
// still-image use case. The stand-in device has no sensor: a picture is a small blank JPEG,
// written where the output options say, so the code after a capture can run.
package androidx.camera.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * CameraX reports an error when the use case is not bound to a camera, but this stub's takePicture
 * writes its image even if it was never bound.
 */
public final class ImageCapture extends UseCase {

    /**
     * The MediaStore insert and the write run on the calling thread. Any failure becomes an
     * ImageCaptureException passed to onError on the given executor, and otherwise onImageSaved
     * gets the inserted Uri.
     */
    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        Uri saved;
        try {
            saved = options.resolver.insert(options.collection, options.values);
            if (saved == null) throw new IllegalStateException("MediaStore refused the image");
            try (OutputStream out = options.resolver.openOutputStream(saved)) {
                Bitmap frame = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (Exception e) {
            ImageCaptureException error = new ImageCaptureException(e.getMessage(), e);
            executor.execute(() -> callback.onError(error));
            return;
        }
        Uri uri = saved;
        executor.execute(() -> callback.onImageSaved(new OutputFileResults(uri)));
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class OutputFileOptions {
        final ContentResolver resolver;
        final Uri collection;
        final ContentValues values;

        OutputFileOptions(ContentResolver resolver, Uri collection, ContentValues values) {
            this.resolver = resolver;
            this.collection = collection;
            this.values = values;
        }

        public static final class Builder {
            private final ContentResolver resolver;
            private final Uri collection;
            private final ContentValues values;

            public Builder(ContentResolver resolver, Uri collection, ContentValues values) {
                this.resolver = resolver;
                this.collection = collection;
                this.values = values;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(resolver, collection, values);
            }
        }
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
