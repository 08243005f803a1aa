package app.mmp

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.singular.sdk.Singular
import com.singular.sdk.SingularConfig

/**
 * Mobile measurement (Singular): installs and sign-ups are attributed, and a Singular link that
 * opened the app is resolved to the app's own deep link.
 */
class MmpManager(private val context: Context) {
    private val config = SingularConfig("YOUR_SINGULAR_API_KEY", "YOUR_SINGULAR_SECRET")

    /** Hands the launching intent to Singular; a resolved link goes to [onDeeplink]. */
    fun handleLink(intent: Intent, onDeeplink: (Uri) -> Unit) {
        config.withSingularLink(intent) { params -> params.deeplink?.let { onDeeplink(Uri.parse(it)) } }
    }

    fun initialize() {
        Singular.init(context, config)
    }
}
