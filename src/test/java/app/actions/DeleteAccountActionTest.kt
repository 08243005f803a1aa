/*
 * Tests DeleteAccountAction against a local BackendServer and an AuthRig. Each test starts the
 * server, builds an AccountViewModel from SheetRig's retrofit services and an in-memory Room
 * database, runs the action, then reads backend state and the login flow. Teardown runs after
 * every test.
 */
package app.actions

import androidx.room.Room
import app.flags.TweaksEntryPoint
import app.start.AppTestRunner
import backend.BackendServer
import com.calvazo.android.common_db.database.AppDatabase
import com.calvazo.android.ui.bottom_sheets.SheetRig
import com.calvazo.android.ui.screens.onboarding.AuthRig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Deleting the account removes what it made on the backend, then signs out; a failed deletion doesn't. */
@RunWith(AppTestRunner::class)
class DeleteAccountActionTest {
    @After
    fun tearDown() {
        // Stop runs here even after a test has already stopped the server itself.
        SheetRig.release()
        BackendServer.stop()
    }

    private suspend fun account(rig: AuthRig): AccountViewModel {
        // The auth token is written to prefs before the view model is built.
        rig.prefs.updateAuthToken("token")
        val retrofit = SheetRig.retrofit()
        return AccountViewModel(rig.auth, SheetRig.module.provideUserService(retrofit), rig.session,
            app.billing.SubscriptionStatusUpdater(SheetRig.module.provideBillingService(retrofit)), SheetRig.media(retrofit), rig.prefs,
            Room.inMemoryDatabaseBuilder(rig.app, AppDatabase::class.java).build(), TweaksEntryPoint())
    }

    @Test
    fun deletedAccountIsEmptiedAndSignedOut() = runBlocking {
        BackendServer.start()
        val backend = BackendServer.state
        // Seeding one clip owned by me means the next check sees an actual removal, not an empty
        // store.
        backend.newClip(backend.me, "Mine", "[Verse]\nla", "pop")
        val rig = AuthRig()
        DeleteAccountAction(account(rig)).run()
        assertTrue(backend.clips.values.none { it.owner == backend.me })
        // Follows are pairs; none may have "me" as the second element.
        assertEquals(0, backend.follows.count { it.second == "me" })
        assertFalse(rig.auth.isLoggedIn.first())
    }

    @Test
    fun failedDeletionKeepsTheUserSignedIn() = runBlocking {
        BackendServer.start()
        val rig = AuthRig()
        // The view model is built while the server is still up.
        val viewModel = account(rig)
        // The backend can't be reached: the deletion fails and nothing signs the user out.
        BackendServer.stop()
        DeleteAccountAction(viewModel).run()
        assertTrue(rig.auth.isLoggedIn.first())
    }
}
