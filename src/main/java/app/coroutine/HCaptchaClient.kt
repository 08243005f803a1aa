package app.coroutine

import androidx.activity.ComponentActivity

/**
 * Invisible hCaptcha checks: set up once the activity exists, then tokens are fetched on demand
 * (see [HCaptchaTokenProvider]).
 */
interface HCaptchaClient {
    fun setUpHCaptcha(activity: ComponentActivity)

    suspend fun fetchToken(): String

    fun cleanUp()
}
