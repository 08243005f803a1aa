/*
 * Orders merged plans by displayPeriod: any other period first, then "annually", then "monthly",
 * by comparing the ranks Int.MIN_VALUE, 1 and 2.
 */
package app.billing2

class PlanPeriodComparator : Comparator<MergedPlan> {
    override fun compare(o1: MergedPlan, o2: MergedPlan): Int {
        return compareValues(
            when (o1.displayPeriod) {
                "annually" -> 1
                "monthly" -> 2
                else -> Int.MIN_VALUE
            },
            when (o2.displayPeriod) {
                "annually" -> 1
                "monthly" -> 2
                else -> Int.MIN_VALUE
            }
        )
    }
}
