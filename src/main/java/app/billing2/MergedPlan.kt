/*
 * Holds one displayable plan: the backend plan and RevenueCat package, either possibly null, with
 * title, period text, feature lines and active flag. BillingPlansLoader builds these, and
 * PlanPeriodComparator sorts them by displayPeriod.
 */
package app.billing2

import com.revenuecat.purchases.Package
import com.calvazo.android.common_networking.remote.entities.UsagePlanSchema

data class MergedPlan(
    val displayTitle: String,
    val displayPeriod: String,
    val sunoPlan: UsagePlanSchema?,
    val revCatPlan: Package?,
    val planDetails: List<String>,
    val isActive: Boolean
) {
    override fun toString(): String {
        val sb = StringBuilder("MergedSunoBillingRevCatPlan(displayTitle=")
        sb.append(this.displayTitle)
        sb.append(", displayPeriod=")
        sb.append(this.displayPeriod)
        sb.append(", sunoPlan=")
        sb.append(this.sunoPlan)
        sb.append(", revCatPlan=")
        sb.append(this.revCatPlan)
        sb.append(", planDetails=")
        sb.append(this.planDetails)
        sb.append(", isActive=")
        return sb.append(this.isActive).append(")").toString()
    }
}
