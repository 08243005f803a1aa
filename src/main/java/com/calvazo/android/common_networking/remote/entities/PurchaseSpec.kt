/*
 * Pairs an integer amount with a nullable id; both keys must appear when decoding.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PurchaseSpec(
    @SerialName("amount")
    val amount: Int,
    @SerialName("id")
    val id: String?
)
