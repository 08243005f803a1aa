/*
 * Declares a serializable class with no properties, which JSON-encodes as an empty object.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable class Id
