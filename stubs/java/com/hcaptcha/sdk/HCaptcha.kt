// Stand-in for the hCaptcha Android SDK's HCaptcha client (com.hcaptcha:hcaptcha-android-sdk,
// not served by the registry): only the members the app calls. No challenge can be shown here, so
// a verification always ends with an HCaptchaException to the failure listeners.
package com.hcaptcha.sdk

import android.app.Activity
import com.hcaptcha.sdk.tasks.OnFailureListener
import com.hcaptcha.sdk.tasks.OnSuccessListener

class HCaptcha private constructor() {
    private val successListeners = mutableListOf<OnSuccessListener<HCaptchaTokenResponse>>()
    private val failureListeners = mutableListOf<OnFailureListener>()
    private var config: HCaptchaConfig? = null

    fun setup(config: HCaptchaConfig): HCaptcha = apply { this.config = config }

    fun verifyWithHCaptcha(): HCaptcha = apply {
        val error = HCaptchaException("hCaptcha is not available in this build")
        failureListeners.toList().forEach { it.onFailure(error) }
    }

    fun addOnSuccessListener(listener: OnSuccessListener<HCaptchaTokenResponse>): HCaptcha =
        apply { successListeners.add(listener) }

    fun addOnFailureListener(listener: OnFailureListener): HCaptcha = apply { failureListeners.add(listener) }

    fun removeOnSuccessListener(listener: OnSuccessListener<HCaptchaTokenResponse>): HCaptcha =
        apply { successListeners.remove(listener) }

    fun removeOnFailureListener(listener: OnFailureListener): HCaptcha = apply { failureListeners.remove(listener) }

    fun reset() {
        successListeners.clear()
        failureListeners.clear()
    }

    companion object {
        @JvmStatic
        fun getClient(activity: Activity): HCaptcha = HCaptcha()
    }
}
