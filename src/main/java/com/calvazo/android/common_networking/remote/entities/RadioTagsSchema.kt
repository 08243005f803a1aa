/*
 * Carries a list of radio tag strings, serializable through kotlinx.serialization.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class RadioTagsSchema(val tags: List<String>)
