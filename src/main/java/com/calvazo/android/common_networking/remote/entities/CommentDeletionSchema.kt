/*
 * Comment deletion result; "deleted" defaults to true when the server leaves it out.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommentDeletionSchema(
    val id: String? = null,
    val deleted: Boolean = true,
)
