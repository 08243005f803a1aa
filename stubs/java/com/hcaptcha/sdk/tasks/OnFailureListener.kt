// Stand-in for the hCaptcha Android SDK's OnFailureListener (not served by the registry).
package com.hcaptcha.sdk.tasks

import com.hcaptcha.sdk.HCaptchaException

fun interface OnFailureListener {
    fun onFailure(exception: HCaptchaException)
}
