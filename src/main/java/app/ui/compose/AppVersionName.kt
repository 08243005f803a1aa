package app.ui.compose

import android.content.Context
import android.content.pm.PackageManager

/** This app's version name without any "-suffix" ("1.2.3-beta" gives "1.2.3"); "" when unknown. */
fun Context.getAppVersionName(): String = try {
    packageManager.getPackageInfo(packageName, 0).versionName?.split("-")?.first().orEmpty()
} catch (e: PackageManager.NameNotFoundException) {
    ""
}

@JvmName("appVersionNameOf")
fun getAppVersionName(context: Context): String = context.getAppVersionName()
