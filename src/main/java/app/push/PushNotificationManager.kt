package app.push

import android.content.Context
import com.braze.Braze
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Registers this device's Firebase Cloud Messaging token with Braze, which sends the pushes, and
 * ties the device to the signed-in user.
 */
class PushNotificationManager(private val context: Context) {
    fun registerFCMToken(context: Context) {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            Braze.getInstance(context).registeredPushToken = token
        }
    }

    /** Asks Firebase for a new token, after sign-out, so the next user gets their own. */
    fun refreshFcmToken() {
        FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener { registerFCMToken(context) }
    }

    fun setUser(userId: String, email: String?, name: String?) {
        val braze = Braze.getInstance(context)
        if (userId.isNotEmpty()) braze.changeUser(userId)
        braze.currentUser?.apply {
            email?.let { setEmail(it) }
            name?.let { setFirstName(it) }
        }
    }
}
