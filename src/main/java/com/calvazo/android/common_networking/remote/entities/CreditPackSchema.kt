/*
 * A credit pack with a required id; a missing amount decodes to zero and a missing price to null.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreditPackSchema(
    val id: String,
    val amount: Int = 0,
    val price: Double? = null,
)
