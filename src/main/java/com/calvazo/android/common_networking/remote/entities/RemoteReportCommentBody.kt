package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

/**
 * Request body for reporting a comment.
 */
@Serializable
data class RemoteReportCommentBody(
    val reason: String,
)
