/*
 * Drives CaptureViewModel against the local BackendServer, with CameraActionTask invoked using 2
 * before and after a photo and using 0 to take one. Events are collected in the view model's own
 * scope into a list, and await keeps the main looper idling until each expected event or state
 * change shows up. The run checks three things in order: a refusal with no photo, a PhotoCaptured
 * once the camera is started, and a GenerationResultEvent whose request carried that photo.
 */
package app.capture

import android.os.Looper
import java.util.Base64
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.viewModelScope
import arrow.retrofit.adapter.either.EitherCallAdapterFactory
import backend.BackendServer
import com.calvazo.android.common_networking.di.BackendUrls
import com.calvazo.android.common_networking.di.NetworkingServicesModule
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import network.retrofit.coroutines.FlowCallAdapterFactory
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@RunWith(RobolectricTestRunner::class)
class CaptureViewModelTest {
    @After
    fun tearDown() = BackendServer.stop()

    /**
     * Polls up to 3000 times, idling the main looper each round so posted work and Main-dispatched
     * coroutines run, with a 10 ms sleep between rounds, about 30 s in all before it throws.
     */
    private fun await(condition: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition never met")
    }

    @Test
    fun photoIsTakenThenSentAsAnImageGeneration() {
        BackendServer.start()
        // Built with the flow and Either call adapters and a JSON converter that ignores unknown
        // keys, so the generate service can parse the server's answers.
        val retrofit = Retrofit.Builder().baseUrl(BackendUrls.apiBaseUrl)
            .addCallAdapterFactory(FlowCallAdapterFactory())
            .addCallAdapterFactory(EitherCallAdapterFactory.create())
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
        val viewModel = CaptureViewModel(NetworkingServicesModule().provideGenerateService(retrofit))
        val context = RuntimeEnvironment.getApplication()
        // Handed to startCamera already in the RESUMED state.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val events = mutableListOf<CameraEvent>()
        // The collector runs in viewModelScope, so it only makes progress while await idles the
        // main looper.
        viewModel.viewModelScope.launch { viewModel.events.collect { events += it } }

        // Generating before a photo is taken is refused with a message.
        CameraActionTask(viewModel, context, 2).invoke()
        await { events.isNotEmpty() }
        assertEquals(CameraError("No image captured"), events.removeAt(0))

        viewModel.startCamera(context, owner)
        await { viewModel.uiState.value.cameraInitialized }
        CameraActionTask(viewModel, context, 0).invoke()
        await { viewModel.uiState.value.capturedImageUri != null }
        // single() also proves that nothing else was emitted, because the earlier CameraError was
        // removed from the list.
        assertTrue(events.single() is PhotoCaptured)

        CameraActionTask(viewModel, context, 2).invoke()
        await { events.any { it is GenerationResultEvent } }
        val response = (events.last() as GenerationResultEvent).response
        assertTrue(response.isSuccessful)
        assertEquals(2, response.body()!!.clips.size)
        // Generating ends once the generation's response has come.
        await { !viewModel.uiState.value.isGenerating }
        // The photo taken is what the generation carries.
        val photo = context.contentResolver.openInputStream(viewModel.uiState.value.capturedImageUri!!)!!.use { it.readBytes() }
        // Compares the Base64 of the saved photo's bytes with the images stored for the last clip
        // the server received.
        assertEquals(listOf(Base64.getEncoder().encodeToString(photo)), BackendServer.state.clips.values.last().images)
    }
}
