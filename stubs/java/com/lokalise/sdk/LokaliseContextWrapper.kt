// Stand-in for the Lokalise Android SDK's context wrapper (com.lokalise.android:sdk), which the
// registry does not serve. With no downloaded translations the wrapped context reads the bundled
// resources unchanged.
package com.lokalise.sdk

import android.content.Context
import android.content.ContextWrapper

object LokaliseContextWrapper {
    @JvmStatic
    fun wrap(context: Context): ContextWrapper = ContextWrapper(context)
}
