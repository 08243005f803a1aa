package com.calvazo.android.app

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.Shadows

/**
 * The app's Application as the tests start it. On a device the install grants the manifest's
 * normal permissions (INTERNET...) and the platform creates the manifest's content providers
 * (Firebase's init provider among them) before Application.onCreate; Robolectric does neither
 * (robolectric/robolectric#8461), so this does both first, providers in the platform's init order.
 */
class RobolectricCalvazoApp : CalvazoApp() {
    override fun onCreate() {
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_PERMISSIONS)
        Shadows.shadowOf(this).grantPermissions(*info.requestedPermissions.orEmpty())
        val providers = info.providers.orEmpty()
        for (provider in providers.sortedByDescending { it.initOrder }) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
        super.onCreate()
    }
}
