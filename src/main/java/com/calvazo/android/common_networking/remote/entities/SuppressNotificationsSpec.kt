/*
 * Serializable payload of ids; a missing ids field decodes as an empty list.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class SuppressNotificationsSpec(
    val ids: List<String>? = ArrayList()
)
