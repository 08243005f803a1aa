/*
 * Body carrying the user's new phone number under "phone_number"; it is required.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateUserPhoneReq(
    @SerialName("phone_number") val phoneNumber: String,
)
