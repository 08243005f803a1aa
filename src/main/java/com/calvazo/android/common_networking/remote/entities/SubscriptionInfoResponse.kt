/*
 * Holds the subscription and usage payload decoded by kotlinx.serialization: plan, credit, quota,
 * model and upload-limit data as one immutable value built from the JSON body, with no logic of
 * its own.
 */
package com.calvazo.android.common_networking.remote.entities

import com.calvazo.android.common_networking.remote.session.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys marked with SerialName map from snake_case; the rest must match the property names exactly.
 * Under default Json settings every property without a default must be present, even nullable ones
 * such as renewsOn. A null for a non-null Int or Boolean fails decoding. Only audioUploadLimits
 * and remasterModelTypes may be absent, and then they become null.
 */
@Serializable
data class SubscriptionInfoResponse(
    @SerialName("subscription_platform") val subscriptionPlatform: String?,
    @SerialName("is_active") val isActive: Boolean,
    @SerialName("is_past_due") val isPastDue: Boolean,
    val credits: Int,
    @SerialName("subscription_type") val subscriptionType: Boolean,
    @SerialName("renews_on") val renewsOn: String?,
    @SerialName("cancel_on") val cancelOn: String?,
    val period: String?,
    @SerialName("changing_to") val changingTo: String?,
    @SerialName("monthly_usage") val monthlyUsage: Int,
    @SerialName("monthly_limit") val monthlyLimit: Int,
    @SerialName("credit_packs") val creditPacks: List<CreditPackSchema>,
    val models: List<Model>,
    val plan: UsagePlanSchema?,
    val plans: List<UsagePlanSchema>,
    @SerialName("total_credits_left") val totalCreditsLeft: Int,
    @SerialName("free_persona_clips_remaining") val freePersonaClipsRemaining: Int?,
    @SerialName("free_cover_clips_remaining") val freeCoverClipsRemaining: Int?,
    @SerialName("free_mobile_remasters_remaining") val freeMobileRemastersRemaining: Int?,
    @SerialName("free_mobile_v4_gens_remaining") val freeMobileV4GensRemaining: Int?,
    @SerialName("revcat_subscriptions_offering_id") val revcatSubscriptionsOfferingId: String?,
    @SerialName("audio_upload_limits")
    val audioUploadLimits: RemoteAudioUploadLimits? = null,
    @SerialName("remaster_model_types")
    val remasterModelTypes: List<RemasterModel>? = null,
)
