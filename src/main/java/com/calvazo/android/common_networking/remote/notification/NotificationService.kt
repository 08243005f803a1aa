/*
 * Declares the Retrofit endpoints for marking notifications read, suppressing them and fetching
 * them. Each suspend call returns an Arrow Either, so failures arrive as a Left CallError rather
 * than being thrown.
 */
package com.calvazo.android.common_networking.remote.notification

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.calvazo.android.common_networking.remote.entities.ReadNotificationsSpec
import com.calvazo.android.common_networking.remote.entities.SuppressNotificationsSpec
import com.calvazo.android.common_networking.remote.entities.UserNotificationSchema
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface NotificationService {

    /**
     * Success carries only Unit, so callers learn just whether the call succeeded.
     */
    @POST("notification/read/")
    suspend fun markNotificationsAsRead(
        @Body readNotificationsSpec: ReadNotificationsSpec?,
    ): Either<CallError, Unit>

    @POST("notification/suppress/")
    suspend fun notificationApiMarkNotificationsAsNotInterested(
        @Body suppressNotificationsSpec: SuppressNotificationsSpec?,
    ): Either<CallError, Unit>

    /**
     * If afterDatetimeUtc is null, Retrofit omits the after_datetime_utc query parameter and
     * requests plain notification/v2.
     */
    @GET("notification/v2")
    suspend fun getNotifications(
        @Query("after_datetime_utc") afterDatetimeUtc: String? = null,
    ): Either<CallError, UserNotificationSchema>
}
