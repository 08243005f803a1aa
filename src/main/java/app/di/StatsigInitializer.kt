/*
 * A suspending callable that initializes the app's statsigManager, passing the app itself.
 */
package app.di

import com.calvazo.android.app.CalvazoApp

class StatsigInitializer(private val app: CalvazoApp) {
    suspend operator fun invoke() {
        val manager = app.statsigManager
        manager.initialize(app)
    }
}
