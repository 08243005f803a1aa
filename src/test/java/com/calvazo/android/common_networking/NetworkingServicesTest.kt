/*
 * Points Retrofit, over an OkHttp client with the app's header and logging interceptors, at the
 * in-process BackendServer. The services come from a plain NetworkingServicesModule. One test
 * follows a generation through the library feed, completion and aligned lyrics. The other checks
 * that a missing clip comes back as an Either.Left holding an HttpError instead of a thrown
 * exception.
 */
package com.calvazo.android.common_networking

import arrow.core.Either
import arrow.retrofit.adapter.either.EitherCallAdapterFactory
import arrow.retrofit.adapter.either.networkhandling.HttpError
import backend.BackendServer
import com.calvazo.android.common_networking.di.BackendUrls
import com.calvazo.android.common_networking.di.NetworkingServicesModule
import com.calvazo.android.common_networking.remote.entities.GenParamsSpec
import app.core2.AnalyticsIdManagerImpl
import com.calvazo.android.common_networking.remote.interceptors.ApiMetadataHeaderInterceptor
import com.calvazo.android.common_networking.remote.interceptors.JsonPrettyPrinterInterceptor
import com.calvazo.android.common_networking.remote.interceptors.SunoAuthHeaderInterceptor
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import network.retrofit.coroutines.FlowCallAdapterFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@RunWith(RobolectricTestRunner::class)
class NetworkingServicesTest {
    /**
     * A plain module instance with no DI graph; each provide call wraps the Retrofit built in
     * setUp.
     */
    private val module = NetworkingServicesModule()
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        BackendServer.start()
        // Clips stay submitted for 3000 ms after generation, which the test waits out below.
        BackendServer.state.completeAfterMs = 3000
        retrofit = Retrofit.Builder()
            .baseUrl(BackendUrls.apiBaseUrl)
            .client(OkHttpClient.Builder().addInterceptor(ApiMetadataHeaderInterceptor(RuntimeEnvironment.getApplication(), AnalyticsIdManagerImpl()))
                .addInterceptor(SunoAuthHeaderInterceptor()).addInterceptor(JsonPrettyPrinterInterceptor()).build())
            .addCallAdapterFactory(FlowCallAdapterFactory())
            .addCallAdapterFactory(EitherCallAdapterFactory.create())
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
    }

    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun generatedClipShowsUpInTheLibraryFeedAndCompletes() = runBlocking {
        val generate = module.provideGenerateService(retrofit)
        val feed = module.provideFeedService(retrofit)
        val spec = GenParamsSpec(prompt = "[Verse]\nsun on the water", modelVersionName = "chirp-v3-5", title = "Sun",
            makeInstrumental = false, generationType = GenParamsSpec.GenerationType.TEXT)
        val ids = generate.generateApiRunGenerationV2(spec).body()!!.clips.map { it.id }
        // The backend creates two clips for each generation request.
        assertEquals(2, ids.size)

        // first() takes the feed Flow's first emission.
        val library = feed.getFeedV2(page = 0).first().body()!!
        assertEquals(ids.toSet(), library.clips.map { it.id }.toSet())
        // Read right after generation, every clip is still submitted with no audio URL.
        assertTrue(library.clips.all { it.status == "submitted" && it.audioUrl == null })

        // 3100 ms passes the 3000 ms completion time with 100 ms to spare.
        delay(3100)
        // getSongsWithIds takes the ids as one comma-separated string.
        val done = feed.getSongsWithIds(ids.joinToString(",")).first().body()!!.clips
        assertTrue(done.all { it.status == "complete" && it.audioUrl != null })

        val lyrics = module.provideGenService(retrofit).getAlignedLyrics(ids[0])
        // The prompt splits into words that keep their trailing whitespace, and the "[Verse]" line
        // is one word with its newline.
        assertEquals(listOf("[Verse]\n", "sun ", "on ", "the ", "water"), (lyrics as Either.Right).value.alignedWords!!.map { it.word })
    }

    @Test
    fun unknownClipIsALeftHttpError() = runBlocking {
        val result = module.provideGenService(retrofit).getAlignedLyrics("no-such-clip")
        // An unknown id answers 404, and the Either adapter turns it into a Left HttpError with
        // that code.
        assertEquals(404, ((result as Either.Left).value as HttpError).code)
    }
}
