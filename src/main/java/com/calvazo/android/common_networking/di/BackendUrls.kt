package com.calvazo.android.common_networking.di

/**
 * Where the app's HTTP clients point: the API, the sign-in service and the upload bucket. Each is
 * read at run time from a system property and defaults to the backend stand-in on this machine.
 */
object BackendUrls {
    /** The base of every other URL unless that one is set on its own. */
    val backend: String get() = slash(System.getProperty("backend.url") ?: "http://127.0.0.1:8080/")

    val apiBaseUrl: String get() = slash(System.getProperty("backend.api.url") ?: "${backend}api/")

    val clerkBaseUrl: String get() = slash(System.getProperty("backend.clerk.url") ?: "${backend}clerk/")

    val uploadsBaseUrl: String get() = slash(System.getProperty("backend.uploads.url") ?: "${backend}storage/")

    private fun slash(url: String) = if (url.endsWith("/")) url else "$url/"
}
