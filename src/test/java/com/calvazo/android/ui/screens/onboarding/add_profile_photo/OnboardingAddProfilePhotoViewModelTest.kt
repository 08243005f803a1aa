/*
 * Drives OnboardingAddProfilePhotoViewModel's photo step against BackendServer: submitting with no
 * photo raises an error dialog, a gallery photo is uploaded as the avatar, and a cancelled camera
 * capture keeps the gallery photo. The test collects the error emitter and the effects into lists
 * before dispatching anything, then waits on those lists through SheetRig.await. The session
 * configuration is fetched first and later checked for the new avatar URL.
 */
package com.calvazo.android.ui.screens.onboarding.add_profile_photo

import android.net.Uri
import android.os.Looper
import app.session.config.SessionConfigRepository
import app.start.AppTestRunner
import backend.BackendServer
import camera.CleanupPhotoUriUseCase
import camera.CreatePhotoUriUseCase
import com.calvazo.android.ui.bottom_sheets.SheetRig
import encoding.UriToBase64DataUseCase
import flow.DialogSpec
import flow.FlowEmitter
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The onboarding's photo step: no photo chosen shows the error dialog; a gallery photo is uploaded as the avatar. */
@RunWith(AppTestRunner::class)
class OnboardingAddProfilePhotoViewModelTest {
    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun galleryPhotoBecomesTheAvatar() {
        BackendServer.start()
        val app = RuntimeEnvironment.getApplication()
        val retrofit = SheetRig.retrofit()
        val session = SessionConfigRepository(SheetRig.module.provideSessionConfigurationService(retrofit))
        // The session configuration is fetched before the view model runs, so the session already
        // holds a user when the avatar is uploaded.
        runBlocking { session.fetchConfiguration() }
        val errors = FlowEmitter()
        val dialogs = mutableListOf<DialogSpec>()
        val effects = mutableListOf<OnboardingAddProfilePhotoScreenEffect>()
        val viewModel = OnboardingAddProfilePhotoViewModel(SheetRig.storeFactory(), session, errors, UriToBase64DataUseCase(app.contentResolver),
            SheetRig.module.provideProfilesService(retrofit), Provider { CreatePhotoUriUseCase(app) }, Provider { CleanupPhotoUriUseCase(app) })
        // UNDISPATCHED starts both collectors at once, so they are subscribed before the first
        // event is dispatched.
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) { errors.errors.collect { dialogs += it } }
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.collect { effects += it } }
        viewModel.dispatch(OnboardingAddProfilePhotoScreenEvent.OnSubmitPhoto)
        // With no photo chosen, submitting yields exactly one error dialog.
        SheetRig.await({ dialogs.size }) { it == 1 }

        // A three-byte file is enough here; its URI is what the picker result carries.
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        viewModel.dispatch(OnboardingAddProfilePhotoScreenEvent.OnImagePickerResult(Uri.fromFile(photo)))
        viewModel.dispatch(OnboardingAddProfilePhotoScreenEvent.OnSubmitPhoto)
        SheetRig.await({ effects }) { it.isNotEmpty() }
        assertEquals(OnboardingAddProfilePhotoScreenEffect.SkipToNextScreenEffect, effects.single())
        // The backend must store the avatar under its media path for the current user, and the
        // session must show the same URL.
        assertEquals("${BackendServer.state.baseUrl}media/avatar-user-me.png", BackendServer.state.me.avatar)
        assertEquals(BackendServer.state.me.avatar, session.state.value?.user?.avatarImageUrl)

        // A camera capture cancelled after the gallery pick leaves the gallery photo to be sent.
        viewModel.dispatch(OnboardingAddProfilePhotoScreenEvent.OnCameraRequested)
        SheetRig.await({ effects.last() }) { it is OnboardingAddProfilePhotoScreenEffect.LaunchCamera }
        shadowOf(Looper.getMainLooper()).idle()
        // A failed camera result adds a second dialog but leaves the earlier gallery URI as the
        // state's photo.
        viewModel.dispatch(OnboardingAddProfilePhotoScreenEvent.OnCameraResult(success = false))
        SheetRig.await({ dialogs.size }) { it == 2 }
        assertEquals(Uri.fromFile(photo), viewModel.state.value.photo?.uri)
    }
}
