/*
 * Serializable class with no properties, so it encodes as an empty JSON object.
 */
package com.calvazo.android.common_networking.remote.entities.hooks

import kotlinx.serialization.Serializable

@Serializable
class RemoteTabCarouselBody
