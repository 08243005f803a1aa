// Stand-in for the hCaptcha Android SDK's HCaptchaTokenResponse (not served by the registry).
package com.hcaptcha.sdk

class HCaptchaTokenResponse(val tokenResult: String) {
    /** Tells the SDK the token was used, so it stops its expiry timer. */
    fun markUsed() {
    }
}
