/*
 * An edit action request's id with an optional status, null when omitted.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EditActionRequestSchema(
    val id: String,
    val status: String? = null,
)
