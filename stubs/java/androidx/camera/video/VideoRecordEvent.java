// Stand-in for CameraX (androidx.camera:camera-video), which the registry does not serve: the
// events a recording reports, from its start to its finalized file.
package androidx.camera.video;

public abstract class VideoRecordEvent {

    public static final class Start extends VideoRecordEvent {
    }

    public static final class Finalize extends VideoRecordEvent {
        public static final int ERROR_NONE = 0;
        private final int error;
        private final OutputResults outputResults;

        Finalize(int error, OutputResults outputResults) {
            this.error = error;
            this.outputResults = outputResults;
        }

        public int getError() {
            return error;
        }

        public OutputResults getOutputResults() {
            return outputResults;
        }

        // No recording fails here, so no finalize event carries a cause.
        public Throwable getCause() {
            return null;
        }
    }
}
