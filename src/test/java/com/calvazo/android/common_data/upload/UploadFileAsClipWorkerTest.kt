/*
 * Runs UploadFileAsClipWorker through a real WorkManager against the in-process BackendServer,
 * using services built from NetworkingServicesModule. runUpload starts the server, builds the
 * worker factory, enqueues one request and waits for it to finish. The test then checks the
 * worker's output data and what the server stored in its bucket and clips.
 */
package com.calvazo.android.common_data.upload

import android.net.Uri
import android.os.Looper
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import arrow.retrofit.adapter.either.EitherCallAdapterFactory
import backend.BackendServer
import com.calvazo.android.common_networking.di.BackendUrls
import com.calvazo.android.common_networking.di.NetworkingServicesModule
import java.io.File
import kotlinx.serialization.json.Json
import network.retrofit.coroutines.FlowCallAdapterFactory
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@RunWith(RobolectricTestRunner::class)
class UploadFileAsClipWorkerTest {
    /**
     * runUpload starts the server in each test, so it is stopped after each one.
     */
    @After
    fun tearDown() = BackendServer.stop()

    /**
     * Registers the Flow and Either call adapters and a Json converter that skips unknown keys,
     * which the module's services need to be created on this Retrofit.
     */
    private fun retrofit(url: String) = Retrofit.Builder().baseUrl(url)
        .addCallAdapterFactory(FlowCallAdapterFactory())
        .addCallAdapterFactory(EitherCallAdapterFactory.create())
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build()

    private fun runUpload(vararg input: Pair<String, String>): WorkInfo {
        BackendServer.start()
        val module = NetworkingServicesModule()
        // The API and the upload storage have separate base URLs, so the AWS upload service gets
        // its own Retrofit.
        val api = retrofit(BackendUrls.apiBaseUrl)
        val factory = UploadFileAsClipWorker.Factory(
            module.provideUploadsService(api),
            module.provideAwsUploadService(retrofit(BackendUrls.uploadsBaseUrl)),
            module.provideGenService(api),
        )
        val context = RuntimeEnvironment.getApplication()
        // Replaces any WorkManager left by an earlier test, so requests reach this factory.
        TestWork.start(context, factory)
        val request = OneTimeWorkRequestBuilder<UploadFileAsClipWorker>().setInputData(workDataOf(*input)).build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)
        // Up to 1000 tries with a 20 ms sleep, about 20 seconds of waiting; idling the main looper
        // runs work posted to the main thread.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            val info = workManager.getWorkInfoById(request.id).get()
            // Info may be null before the request is recorded, so it is polled again.
            if (info != null && info.state.isFinished) return info
            Thread.sleep(20)
        }
        throw AssertionError("upload never finished")
    }

    @Test
    fun recordedFileBecomesAClip() {
        // 2048 bytes of a counting pattern, so a cut or reordered upload fails the byte comparison
        // below.
        val file = File.createTempFile("take", ".wav").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val info = runUpload("file_uri" to Uri.fromFile(file).toString(), "upload_name" to "My take")
        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        assertEquals("My take", info.outputData.getString("name"))
        // The bucket holds the file as sent, and the new clip carries the upload's name.
        assertArrayEquals(file.readBytes(), BackendServer.state.bucket.values.single())
        assertEquals("My take", BackendServer.state.clips.getValue(info.outputData.getString("clip_id")!!).title)
    }
}
