package com.calvazo.android.app

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import java.lang.reflect.Method
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.TestLifecycleApplication

/**
 * The app's Application as the tests start it. On a device the install grants the manifest's
 * normal permissions (INTERNET...) and the platform creates the manifest's content providers
 * (Firebase's init provider among them) before Application.onCreate; Robolectric does neither
 * (robolectric/robolectric#8461), so this does both first, providers in the platform's init order.
 */
class RobolectricCalvazoApp : CalvazoApp(), TestLifecycleApplication {
    override fun onCreate() {
        // Android installs a default uncaught-exception handler before any app code runs; Crashlytics
        // hands errors on to the one it finds, and with none it ends the process (here the JVM, with
        // every later test). Firebase's session thread fails under Robolectric.
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("uncaught in ${thread.name}:")
            error.printStackTrace()
        }
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_PERMISSIONS)
        Shadows.shadowOf(this).grantPermissions(*info.requestedPermissions.orEmpty())
        val providers = info.providers.orEmpty()
        for (provider in providers.sortedByDescending { it.initOrder }) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
        super.onCreate()
    }

    /**
     * Compose's AndroidUiDispatcher.Main is one per JVM. When another thread hands it work just
     * before Robolectric empties the main looper between tests, the callback it posted is dropped
     * while its "scheduled" flags stay set, so it never posts again and no later test's content
     * recomposes. Each test starts with the flags cleared and one dispatch, which posts afresh.
     */
    override fun beforeTest(method: Method) {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val type = AndroidUiDispatcher::class.java
        synchronized(type.getDeclaredField("lock").apply { isAccessible = true }.get(dispatcher)) {
            for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
                type.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
            }
        }
        dispatcher.dispatch(EmptyCoroutineContext) {}
        // The main Choreographer likewise: a frame another thread asked for just before the looper
        // was emptied leaves mFrameScheduled set with no vsync coming, so no view is ever drawn.
        val choreographer = Choreographer.getInstance()
        val choreographerType = Choreographer::class.java
        synchronized(choreographerType.getDeclaredField("mLock").apply { isAccessible = true }.get(choreographer)) {
            choreographerType.getDeclaredField("mFrameScheduled").apply { isAccessible = true }.setBoolean(choreographer, false)
        }
        choreographer.postFrameCallback {}
    }

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {}
}
