/*
 * Receives binder connect and disconnect callbacks and routes them by kind. For kind 0 each event
 * is logged and posted to the owner's handler as a task. For other kinds the binder is turned into
 * a ServiceStub and stored on the client, and the client's callback is registered for its tables.
 * The returned session id is kept.
 */
package app.invalidation

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.util.Log

import app.connection.ServiceConnectedTask
import app.multiinstance.InvalidationClient
import app.multiinstance.ServiceProxy
import app.multiinstance.ServiceStub

/**
 * Service connection shared by two owners, selected by [kind]: 0 hands the events to a
 * [OneArgCallback] handler, any other value binds the invalidation service of an [InvalidationClient].
 */
class InvalidationServiceConnection(
    val target: Any,
    val kind: Int
) : ServiceConnection {

    override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
        when (kind) {
            0 -> {
                (target as OneArgCallback).logger.e("ServiceConnectionImpl.onServiceConnected(%s)", componentName)
                (target as OneArgCallback).handler().post(ServiceConnectedTask(this, iBinder))
            }
            else -> {
                // A binder from the same process yields the stub itself; any other binder is
                // wrapped in a ServiceProxy that forwards calls over it.
                val iInterfaceQueryLocalInterface =
                    if (iBinder == null) null else iBinder.queryLocalInterface(ServiceStub.descriptor)
                val service: ServiceStub? =
                    if (iBinder == null) null else if (iInterfaceQueryLocalInterface is ServiceStub) iInterfaceQueryLocalInterface else
                        ServiceProxy().apply { remote = iBinder }
                (target as InvalidationClient).service = service
                // A null binder stores a null service and skips registration.
                if (service != null) {
                    try {
                        (target as InvalidationClient).sessionId =
                            service.registerCallback((target as InvalidationClient).callback,
                                (target as InvalidationClient).tables
                            )
                    } catch (e: RemoteException) {
                        // On a RemoteException, sessionId keeps its earlier value while the
                        // service stays stored.
                        Log.w(
                            "ROOM",
                            "Cannot register multi-instance invalidation callback",
                            e
                        )
                    }
                }
            }
        }
    }

    override fun onServiceDisconnected(componentName: ComponentName?) {
        // Kind 0 posts a ServiceDisconnectedTask with 1; other kinds only clear the service and
        // leave sessionId unchanged.
        when (kind) {
            0 -> {
                (target as OneArgCallback).logger.e("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName)
                (target as OneArgCallback).handler().post(
                    ServiceDisconnectedTask(
                        this,
                        1
                    )
                )
            }
            else -> {
                (target as InvalidationClient).service = null
            }
        }
    }
}
