/*
 * jwt is optional, so a response without it still decodes.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.Serializable

@Serializable
data class PostSessionTokenResponseEntity(
    val jwt: String? = null,
)
