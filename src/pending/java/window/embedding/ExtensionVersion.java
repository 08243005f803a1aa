/*
 * Reports the vendor API level of the platform window extensions, or 0 when it cannot be read. If
 * the extension classes are missing, or the provider reports unsupported, the method returns 0 and
 * writes a debug log only when the verification mode is LOG.
 */
package window.embedding;

import android.util.Log;

import androidx.window.core.BuildConfig;
import androidx.window.extensions.WindowExtensionsProvider;

import kotlin.jvm.internal.Reflection;

public abstract class ExtensionVersion {
    /**
     * The class's simple name serves as the log tag for both fallback messages.
     */
    public static final String TAG = Reflection.getOrCreateKotlinClass(ExtensionVersion.class).getSimpleName();

    public static int vendorApiLevel() {
        String tag = TAG;
        try {
            // Either caught error leads to the final return of 0. Any other exception thrown here
            // propagates to the caller.
            return WindowExtensionsProvider.getWindowExtensions().getVendorApiLevel();
        } catch (NoClassDefFoundError e) {
            // NoClassDefFoundError means the extensions classes are not present at runtime.
            if (BuildConfig.INSTANCE.getVerificationMode() == VerificationMode.LOG) {
                Log.d(tag, "Embedding extension version not found");
            }
        } catch (UnsupportedOperationException e) {
            // An UnsupportedOperationException is logged as a stub extension rather than a missing
            // one.
            if (BuildConfig.INSTANCE.getVerificationMode() == VerificationMode.LOG) {
                Log.d(tag, "Stub Extension");
            }
        }
        // No extension available
        return 0;
    }
}
