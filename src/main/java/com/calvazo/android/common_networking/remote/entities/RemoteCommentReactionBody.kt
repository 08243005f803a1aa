/*
 * Models a JSON body holding one reaction string under the key "reaction".
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class RemoteCommentReactionBody(val reaction: String)
