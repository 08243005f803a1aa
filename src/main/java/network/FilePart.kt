package network

import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody

/** The "file" part of a form upload, named after the last segment of [path]. */
fun createFilePart(path: String?, body: RequestBody): MultipartBody.Part =
    MultipartBody.Part.createFormData("file", File(path ?: "upload").name, body)
