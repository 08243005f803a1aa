/*
 * Builds OnboardingUsernameHandleViewModel over a session repository and a profiles service made
 * from SheetRig's Retrofit, and collects its effects and the dialogs from the error emitter. setUp
 * starts the backend and fetches the session configuration before the view model exists, so the
 * view model can start from the backend's current handle. One test saves a handle and checks both
 * the view model and the backend; the other saves one the backend refuses and checks that nothing
 * changed.
 */
package com.calvazo.android.ui.screens.onboarding.username_handle

import app.session.config.SessionConfigRepository
import app.start.AppTestRunner
import backend.BackendServer
import com.calvazo.android.ui.bottom_sheets.SheetRig
import flow.DialogSpec
import flow.FlowEmitter
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The onboarding handle step saves through the profiles service; a taken handle gets a dialog. */
@RunWith(AppTestRunner::class)
class OnboardingUsernameHandleViewModelTest {
    private val errors = FlowEmitter()
    private val dialogs = mutableListOf<DialogSpec>()
    private val effects = mutableListOf<OnboardingUsernameHandleScreenEffect>()
    private lateinit var session: SessionConfigRepository
    private lateinit var viewModel: OnboardingUsernameHandleViewModel

    @Before
    fun setUp() {
        BackendServer.start()
        val retrofit = SheetRig.retrofit()
        session = SessionConfigRepository(SheetRig.module.provideSessionConfigurationService(retrofit))
        // Blocks until the configuration is loaded; the first test then waits for the handle "me"
        // to show in the state.
        runBlocking { session.fetchConfiguration() }
        viewModel = OnboardingUsernameHandleViewModel(SheetRig.storeFactory(), session, SheetRig.module.provideProfilesService(retrofit), errors)
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.collect { effects += it } }
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) { errors.errors.collect { dialogs += it } }
    }

    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun savedHandleComesBackThroughTheSession() {
        SheetRig.await({ viewModel.state.value.userHandle }) { it == "me" }
        viewModel.dispatch(OnboardingUsernameHandleScreenEvent.OnSaveClicked("newme"))
        // Both conditions together show the save finished and the new handle came back into the
        // state.
        SheetRig.await({ viewModel.state.value }) { !it.loading && it.userHandle == "newme" }
        // Exactly one success effect, and nothing else.
        assertEquals(listOf(OnboardingUsernameHandleScreenEffect.OnUsernameHandleSuccessfullySaved), effects)
        assertEquals("newme", BackendServer.state.me.handle)
    }

    @Test
    fun takenHandleShowsADialogAndKeepsTheOldOne() {
        viewModel.dispatch(OnboardingUsernameHandleScreenEvent.OnSaveClicked("ada"))
        // A refused save gives exactly one dialog.
        SheetRig.await({ dialogs.size }) { it == 1 }
        // Waiting for loading to end as well makes sure the save has finished before the
        // assertions run.
        SheetRig.await({ viewModel.state.value.loading }) { !it }
        assertTrue(effects.isEmpty())
        // The backend still holds the original handle.
        assertEquals("me", BackendServer.state.me.handle)
    }
}
