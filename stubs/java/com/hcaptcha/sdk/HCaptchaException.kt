// Stand-in for the hCaptcha Android SDK's HCaptchaException (not served by the registry).
package com.hcaptcha.sdk

class HCaptchaException(message: String) : Exception(message)
