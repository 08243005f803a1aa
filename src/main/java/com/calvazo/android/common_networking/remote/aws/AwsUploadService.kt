package com.calvazo.android.common_networking.remote.aws

import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

/**
 * Form upload to the storage bucket (the upload Retrofit's base URL): the form fields handed out
 * by uploads/audio/ come first, the file part last.
 */
interface AwsUploadService {
    @Multipart
    @POST("./")
    suspend fun uploadFile(
        @PartMap fields: Map<String, String>,
        @Part file: MultipartBody.Part,
    ): Response<Unit>
}
