// Stand-in for the hCaptcha Android SDK's OnSuccessListener (not served by the registry).
package com.hcaptcha.sdk.tasks

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}
