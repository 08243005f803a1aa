/*
 * Serializable sealed root for playlist update metadata, letting serialization choose among its
 * implementing types.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
sealed interface PlaylistUpdateMetadata
