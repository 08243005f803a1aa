/*
 * Turns the combined backend and RevenueCat billing state into the plan list for the billing
 * options screen. load picks a RevenueCat offering by the backend's offering id and builds one
 * MergedPlan per package. Feature text comes from a Statsig config, or else from the offering
 * metadata. It marks the active plan from backend or Google Play data and puts a free plan before
 * the packages, which are sorted by period. It then sends one plans update to the view model,
 * followed by the overlay-hide update.
 */
package app.billing2

import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.models.GoogleStoreProduct
import com.statsig.androidsdk.Statsig
import com.calvazo.android.common_networking.remote.entities.UsagePlanSchema
import com.calvazo.android.ui.screens.home.profile.settings.billing.options.BillingOptionsViewModel
import java.util.Locale

class BillingPlansLoader(private val viewModel: BillingOptionsViewModel) {

    /**
     * Builds the merged plan list and pushes it into the view model, then always reduces with
     * HideOverlayLoading, even when billing info is null.
     */
    suspend fun load(combined: CombinedBillingState) {
        var planDetails: List<String>
        val offerings = combined.offerings
        val customerInfo = combined.customerInfo
        var availablePackages: Map<String, Offering>? = null

        if (offerings != null) {
            availablePackages = offerings.all
        }

        val suno = combined.billingInfo
        var offering = suno?.revcatSubscriptionsOfferingId

        // A null or empty offering id falls back to the offering stored under "subscriptions" in
        // the offerings map; with no offerings at all, offering2 stays null and no package plans
        // are built.
        if (offering.isNullOrEmpty()) {
            offering = "subscriptions"
        } else if (suno != null) {
            offering = suno.revcatSubscriptionsOfferingId
        }

        val offering2 = if (offering != null) availablePackages?.get(offering) else null

        if (suno != null) {
            // Only the exact lowercase strings "google", "stripe" and "apple" map to a platform;
            // anything else, including null, gives NONE.
            val billingPlatform = when {
                suno.subscriptionPlatform == "google" -> BillingPlatform.GOOGLE_PLAY
                suno.subscriptionPlatform == "stripe" -> BillingPlatform.STRIPE
                suno.subscriptionPlatform == "apple" -> BillingPlatform.APPLE
                else -> BillingPlatform.NONE
            }

            val period = suno.period
            // For Stripe and Apple, the period and plan level become a package identifier to match
            // against packages, e.g. period "year" with level 10 gives "yearly.pro"; other pairs
            // give "free", and other platforms give null.
            val subscriptionIdentifier = when (billingPlatform) {
                BillingPlatform.STRIPE, BillingPlatform.APPLE -> {
                    when {
                        period == "month" && suno.plan?.level == 10 -> "monthly.pro"
                        period == "month" && suno.plan?.level == 30 -> "monthly.premier"
                        period == "year" && suno.plan?.level == 10 -> "yearly.pro"
                        period == "year" && suno.plan?.level == 30 -> "yearly.premier"
                        else -> "free"
                    }
                }
                else -> null
            }

            var metadataPlanDetails = emptyMap<String, List<String>>()

            if (offering2 != null) {
                val metadata = offering2.metadata
                if (metadata != null) {
                    val metadataMap = LinkedHashMap<String, Any?>()
                    for (entry in metadata.entries) {
                        // Keys containing "student" (case-sensitive) are dropped; the
                        // LinkedHashMap keeps the rest in metadata order.
                        if (!entry.key.contains("student", false)) {
                            metadataMap[entry.key] = entry.value
                        }
                    }

                    for ((key, value) in metadataMap) {
                        // Each kept metadata value must be a map whose "info" entry is a list, or
                        // the casts throw; its items become strings stored under the metadata key.
                        val infoList = (value as Map<*, *>)["info"] as List<*>
                        val strings = infoList.map { it.toString() }
                        val mapToUpdate = metadataPlanDetails
                        metadataPlanDetails = mapToUpdate + Pair(key, strings)
                    }
                }
            }
            val revcatPlanMetadata = metadataPlanDetails

            var billingPlanMap = emptyMap<String, UsagePlanSchema>()
            val planList = suno.plans
            // Plans are indexed by id; a later plan with the same id replaces the earlier one.
            for (plan in planList) {
                val mapToUpdate = billingPlanMap
                billingPlanMap = mapToUpdate + Pair(plan.id, plan)
            }

            val descriptions = Statsig.getConfig("android-usage-plan-descriptions")

            val collectedPlans = ArrayList<MergedPlan>()
            var revCatPlanMetadata2 = false

            if (offering2 != null) {
                val packages = offering2.availablePackages

                for (pkg in packages) {
                    // For Stripe or Apple, a package is active when its identifier equals the
                    // identifier derived from the backend period and level.
                    val isPlanActive = (subscriptionIdentifier == pkg.identifier && billingPlatform == BillingPlatform.STRIPE) ||
                        (subscriptionIdentifier == pkg.identifier && billingPlatform == BillingPlatform.APPLE)

                    // For Google Play, activity comes from customer info: product id and base plan
                    // id joined by a colon, e.g. "pro_sub:monthly", must be among the active
                    // subscriptions.
                    val google = (pkg.product as? GoogleStoreProduct)?.let {
                        "${it.productId}:${it.basePlanId}"
                    }
                    var isGooglePlanActive = false
                    val activeSubs = customerInfo?.activeSubscriptions
                    if (google != null && activeSubs != null && activeSubs.contains(google)) {
                        isGooglePlanActive = true
                    }

                    // Checks are case-insensitive and run in order, so the first matching word
                    // sets the title; no match gives an empty title.
                    val displayTitle = when {
                        pkg.identifier.contains("premier", true) -> "Premier"
                        pkg.identifier.contains("pro", true) -> "Pro"
                        pkg.identifier.contains("basic", true) -> "Basic"
                        else -> ""
                    }

                    val lowerIdentifier = pkg.identifier
                    val displayPeriod = when {
                        lowerIdentifier.contains("monthly", true) -> "monthly"
                        pkg.identifier.contains("yearly", true) -> "annually"
                        else -> ""
                    }

                    val lowerTitle = displayTitle.lowercase(Locale.ROOT)
                    // The Statsig dictionary is read under the lowercased title, so a "Premier"
                    // package uses the "premier" entry.
                    val dictionary = descriptions.getDictionary(lowerTitle, emptyMap())

                    // A missing "feature_descriptions" list counts as empty; the
                    // descriptions config takes priority over offering metadata when its list is
                    // not empty.
                    val featureDescriptions = (dictionary?.get("feature_descriptions") as? List<Map<String, String>>).orEmpty()
                    planDetails = if (featureDescriptions.isNotEmpty()) {
                        featureDescriptions.map { it["text"].orEmpty() }
                    } else {
                        val pkgList = pkg.identifier
                        val list = revcatPlanMetadata[pkgList]
                        list ?: emptyList()
                    }

                    // The backend plan is found by using the store product's description as a plan
                    // id; no match leaves sunoPlan null.
                    val billingPlan = billingPlanMap[pkg.product.description]
                    val isActive = isPlanActive || isGooglePlanActive
                    val mergedPlan = MergedPlan(displayTitle, displayPeriod, billingPlan, pkg, planDetails, isActive)

                    // Remembers whether any package was active, which decides the free plan's
                    // flag.
                    if (isPlanActive || isGooglePlanActive) {
                        revCatPlanMetadata2 = true
                    }
                    collectedPlans.add(mergedPlan)
                }
            }

            // first throws NoSuchElementException when no backend plan has level 0, so the free
            // entry needs one.
            val sunoPlan = suno.plans.first { it.level == 0 }
            val dictionary2 = descriptions.getDictionary("free", emptyMap())
            val featureDescriptions2 = (dictionary2?.get("feature_descriptions") as? List<Map<String, String>>).orEmpty()
            planDetails = if (featureDescriptions2.isNotEmpty()) {
                featureDescriptions2.map { it["text"].orEmpty() }
            } else {
                val features = sunoPlan.features
                // Without config text, the free plan's features string is split on newlines; a
                // null string gives no lines.
                if (features != null) features.split("\n") else emptyList()
            }

            // The free plan has no package and is active only when no package was.
            val freePlanList = listOf(MergedPlan("Free", "", sunoPlan, null, planDetails, !revCatPlanMetadata2))
            // sortedWith is stable, so packages with the same period keep their offering order.
            val sortedPlans = collectedPlans.sortedWith(PlanPeriodComparator())
            val mergedPlans = ArrayList(freePlanList + sortedPlans)

            val billingInfo = suno
            val creditsLeft = billingInfo.totalCreditsLeft
            val dailyQuota = billingInfo.freeMobileV4GensRemaining

            // The last argument is creditsLeft divided by 5 with integer division, e.g. 52 credits
            // give 10.
            val stateUpdate = PlansStateUpdate(
                creditsLeft,
                billingInfo,
                mergedPlans,
                billingPlatform,
                creditsLeft / 5
            )
            viewModel.reduce(stateUpdate)
        }

        viewModel.reduce(HideOverlayLoading)
    }
}
