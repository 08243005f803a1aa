/*
 * Tests EditProfileViewModel with a SessionConfigRepository and the profiles service over the
 * local backend. The session is fetched after the view model exists, and the form must still pick
 * up its handle. Changing the display name saves it on the server, keeps the bio, emits one
 * success effect and shows the new name. A name and a handle dispatched back to back both persist.
 * Effects are collected on GlobalScope, started UNDISPATCHED, so the collector is subscribed
 * before anything is dispatched.
 */
package com.calvazo.android.ui.screens.home.profile.edit

import app.session.config.SessionConfigRepository
import app.start.AppTestRunner
import backend.BackendServer
import com.calvazo.android.ui.bottom_sheets.SheetRig
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ui.model2.UserHandle

/** A new display name goes to the profiles service (the bio kept) and comes back with the session. */
@RunWith(AppTestRunner::class)
class EditProfileViewModelTest {
    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun newDisplayNameIsSavedAndReloaded() {
        BackendServer.start()
        // The bio is set on the server so the later check shows a name-only save leaves it
        // untouched.
        BackendServer.state.me.bio = "Writes songs"
        val retrofit = SheetRig.retrofit()
        val session = SessionConfigRepository(SheetRig.module.provideSessionConfigurationService(retrofit))
        // The session arrives after the form opens: its handle, name and avatar still reach the form.
        val viewModel = EditProfileViewModel(SheetRig.storeFactory(), session, SheetRig.module.provideProfilesService(retrofit))
        // Blocks until the session has been fetched, after the view model was already built.
        runBlocking { session.fetchConfiguration() }
        val effects = mutableListOf<EditProfileScreenEffect>()
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.collect { effects += it } }
        // The handle "me" in state shows the session reached the form.
        SheetRig.await({ viewModel.state.value.userHandle?.handle }) { it == "me" }
        viewModel.dispatch(EditProfileScreenEvent.OnChangeDisplayName("Mira"))
        // The collector appends to effects; await polls the list until something arrives.
        SheetRig.await({ effects }) { it.isNotEmpty() }
        // single() also fails if more than one effect was emitted.
        assertEquals(EditProfileScreenEffect.ShowSuccessMessage, effects.single())
        assertEquals("Mira", BackendServer.state.me.displayName)
        assertEquals("Writes songs", BackendServer.state.me.bio)
        SheetRig.await({ viewModel.state.value.displayName }) { it == "Mira" }
    }

    @Test
    fun aNameAndAHandleSavedOneAfterTheOtherAreBothKept() {
        BackendServer.start()
        val retrofit = SheetRig.retrofit()
        val session = SessionConfigRepository(SheetRig.module.provideSessionConfigurationService(retrofit))
        val viewModel = EditProfileViewModel(SheetRig.storeFactory(), session, SheetRig.module.provideProfilesService(retrofit))
        runBlocking { session.fetchConfiguration() }
        val effects = mutableListOf<EditProfileScreenEffect>()
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.collect { effects += it } }
        SheetRig.await({ viewModel.state.value.userHandle?.handle }) { it == "me" }
        // The handle is saved while the name's save is still on its way.
        viewModel.dispatch(EditProfileScreenEvent.OnChangeDisplayName("Mira"))
        // Dispatched at once, without waiting for the name's save to finish.
        viewModel.dispatch(EditProfileScreenEvent.OnChangeUserHandle(UserHandle("mira")))
        // One success effect is expected per save.
        SheetRig.await({ effects.size }) { it == 2 }
        assertEquals(listOf(EditProfileScreenEffect.ShowSuccessMessage, EditProfileScreenEffect.ShowSuccessMessage), effects)
        assertEquals("Mira", BackendServer.state.me.displayName)
        assertEquals("mira", BackendServer.state.me.handle)
        // Both new values must show in state, not only on the server.
        SheetRig.await({ viewModel.state.value.displayName to viewModel.state.value.userHandle?.handle }) { it == ("Mira" to "mira") }
    }
}
