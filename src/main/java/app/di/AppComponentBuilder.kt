package app.di

import android.app.Application
import app.compat.AppSettings
import app.compat.SupportHelper
import app.navigation2.ScreenVisitResolver
import com.calvazo.android.common_networking.di.NetworkingServicesModule
import dagger.hilt.android.internal.modules.ApplicationContextModule

/**
 * Builds the app component for [application] with its modules; [app.di2.LazyComponentProvider]
 * calls [create] once, on first use.
 */
class AppComponentBuilder(private val application: Application) {
    fun create(): AppComponent = AppComponent(
        ApplicationContextModule(application),
        AppSettings(),
        SupportHelper(),
        DataModule(),
        NetworkingServicesModule(),
        ScreenVisitResolver(),
    )
}
