// Stand-in for the app's HTTP backend (API, sign-in service and upload bucket): a small in-memory
// server on this machine. start() returns its base URL; the app reads it through the
// backend.url system property (com.calvazo.android.common_networking.di.BackendUrls).
// Sign-in is a plain stand-in (the phone code is printed to the log; a provider other than Google,
// which the one user has linked, signs up by transfer); billing answers unpaid.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

object BackendServer {
    val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; isLenient = true }
    /** Request bodies: the app's Json leaves null fields out, so a missing field reads as null. */
    val requestJson = Json(json) { explicitNulls = false }
    @Volatile var state = BackendState()
    private var server: HttpServer? = null

    /** Starts on 127.0.0.1 (port 0 = any free port), sets backend.url and returns that URL. */
    @JvmStatic @JvmOverloads
    fun start(port: Int = 0): String {
        stop()
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { handle(it) }
        // The JDK server reads each new connection's request on its executor; without one, on its only
        // thread, so a connection the app's client opens and keeps idle in its pool stalls every other.
        http.executor = java.util.concurrent.Executors.newCachedThreadPool()
        val url = "http://127.0.0.1:${http.address.port}/"
        state = BackendState(url)
        http.start()
        server = http
        System.setProperty("backend.url", url)
        log("backend stand-in listening on $url")
        return url
    }

    @JvmStatic
    fun stop() {
        server?.stop(0)
        (server?.executor as? java.util.concurrent.ExecutorService)?.shutdown()
        server = null
    }

    fun log(line: String) = println("[backend] $line")

    private fun handle(ex: HttpExchange) {
        if (ex.requestURI.path.startsWith("/media/")) return media(ex)
        val req = Req(ex.requestMethod, ex.requestURI.rawPath, query(ex.requestURI.rawQuery),
            ex.requestHeaders.getFirst("Content-Type").orEmpty(), ex.requestBody.readBytes())
        val (code, body) = try {
            synchronized(state) { state.requests += "${req.method} ${req.path}"; Routes.dispatch(state, req) }
        } catch (e: HttpFail) {
            e.code to """{"detail":${json.encodeToString(e.message.orEmpty())}}"""
        } catch (e: Exception) {
            e.printStackTrace()
            400 to """{"detail":${json.encodeToString(e.toString())}}"""
        }
        log("${req.method} ${req.path} -> $code")
        val bytes = body.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        req.authorization?.let { ex.responseHeaders.add("Authorization", it) }
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** Placeholder media for every clip, hook and picture URL: a 1x1 PNG, or thirty seconds of silence as WAV (long enough that a song still plays when a test looks). */
    private fun media(ex: HttpExchange) {
        val path = ex.requestURI.path
        val (type, bytes) = when {
            path.endsWith(".png") -> "image/png" to java.util.Base64.getDecoder().decode(PNG)
            path.endsWith(".wav") -> "audio/wav" to silence()
            // a rendered share video: an mp4 holding only its file-type box
            path.endsWith(".mp4") -> "video/mp4" to byteArrayOf(0, 0, 0, 20) + "ftypisom".toByteArray() + byteArrayOf(0, 0, 2, 0) + "isom".toByteArray()
            else -> "text/plain" to ByteArray(0)
        }
        log("GET $path -> ${if (bytes.isEmpty()) 404 else 200}")
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(if (bytes.isEmpty()) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="

    private fun silence(rate: Int = 8000, seconds: Int = 30): ByteArray = java.nio.ByteBuffer.allocate(44 + rate * 2 * seconds).order(java.nio.ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray()); putInt(36 + rate * 2 * seconds); put("WAVEfmt ".toByteArray()); putInt(16); putShort(1); putShort(1)
        putInt(rate); putInt(rate * 2); putShort(2); putShort(16); put("data".toByteArray()); putInt(rate * 2 * seconds)
    }.array()

    private fun query(raw: String?): Map<String, String> = form(raw.orEmpty())

    fun form(raw: String): Map<String, String> = raw.split('&').filter { it.contains('=') }
        .associate { val (k, v) = it.split('=', limit = 2); dec(k) to dec(v) }

    private fun dec(s: String) = URLDecoder.decode(s, "UTF-8")

    @JvmStatic
    fun main(args: Array<String>) {
        start(args.firstOrNull()?.toInt() ?: 8080)
    }
}

class HttpFail(val code: Int, message: String) : Exception(message)

class Req(val method: String, val path: String, val query: Map<String, String>, val contentType: String, val bytes: ByteArray) {
    val text get() = String(bytes)
    val form get() = BackendServer.form(text)
    lateinit var groups: List<String>
    /** A client token the answer hands back in its Authorization header, as Clerk does once a sign-in completes. */
    var authorization: String? = null
    fun q(name: String) = query[name]
    fun g(i: Int) = groups[i]
    inline fun <reified T> body(): T = BackendServer.requestJson.decodeFromString(if (text.isBlank()) "{}" else text)
}

/** 200 with an empty JSON object, for calls whose answer the app ignores. */
val EMPTY = JsonObject(emptyMap())
