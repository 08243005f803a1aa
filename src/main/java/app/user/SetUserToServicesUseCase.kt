package app.user

import app.session.config.SessionFetcher
import com.calvazo.android.common_networking.remote.session.User
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * Hands the session user to every service that keeps one (analytics and the like), all at once;
 * a service that fails is reported and does not stop the others.
 */
class SetUserToServicesUseCase(val services: List<SessionFetcher>) {
    suspend operator fun invoke(user: User?) {
        coroutineScope {
            services.map { service ->
                launch {
                    try {
                        service.fetchSession(user)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (t: Throwable) {
                        FirebaseCrashlytics.getInstance().recordException(t)
                    }
                }
            }.joinAll()
        }
    }
}
