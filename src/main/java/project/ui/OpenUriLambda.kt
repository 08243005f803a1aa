/*
 * Opens a URL in a Custom Tab and reports the result through one of two callbacks.
 */
package project.ui

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

fun OpenUriLambda(context: Context, url: String, onOpenSuccess: () -> Unit, onOpenError: (Exception) -> Unit){
    try {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        val intent = customTabsIntent.intent
        intent.data = Uri.parse(url)
        context.startActivity(intent, customTabsIntent.startAnimationBundle)
        // This runs only if startActivity returns without throwing. An exception from building,
        // parsing or launching goes to onOpenError instead.
        onOpenSuccess()
    }
    catch (e: Exception){
        onOpenError(e)
    }
}
