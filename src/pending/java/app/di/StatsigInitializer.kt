package app.di

import com.calvazo.android.app.SunoApp

/**
 * Wraps statsig setup as a suspend call so it can run inside a coroutine.
 */
class StatsigInitializer(private val app: SunoApp) {
    suspend operator fun invoke() {
        val manager = app.statsigManager
        manager.initialize(app)
    }
}
