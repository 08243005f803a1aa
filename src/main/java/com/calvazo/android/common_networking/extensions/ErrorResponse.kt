/*
 * Kotlinx-serializable error body holding one nullable detail message, with no default value.
 */
package com.calvazo.android.common_networking.extensions

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(val detail: String?)
