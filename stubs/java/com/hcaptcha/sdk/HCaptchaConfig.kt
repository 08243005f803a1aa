// Stand-in for the hCaptcha Android SDK's HCaptchaConfig (not served by the registry): only the
// builder members the app calls.
package com.hcaptcha.sdk

class HCaptchaConfig private constructor(val siteKey: String, val hideDialog: Boolean) {
    class Builder {
        private var siteKey = ""
        private var hideDialog = false
        fun siteKey(siteKey: String) = apply { this.siteKey = siteKey }
        fun hideDialog(hideDialog: Boolean) = apply { this.hideDialog = hideDialog }
        fun build() = HCaptchaConfig(siteKey, hideDialog)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
