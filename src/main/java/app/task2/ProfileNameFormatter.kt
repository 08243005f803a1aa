package app.task2

import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse

/**
 * Helpers the account and clip code call on the subscription (the class exists nowhere in the
 * first commit; only the member its callers use is here).
 */
object ProfileNameFormatter {
    /** Whether the user's current plan lists the feature [key] (e.g. "auk", "commercial_rights"). */
    @JvmStatic
    fun hasFeature(info: SubscriptionInfoResponse, key: String): Boolean =
        info.plan?.usagePlanFeatures?.any { it.name == key } == true
}
