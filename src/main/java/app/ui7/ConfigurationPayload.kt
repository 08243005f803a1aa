/*
 * Bundles four startup results into a value object: a fetch flag, an init flag, an app update
 * status and a dismissal flag. It defines field-by-field equality, a hash built from the same
 * fields and a readable string form.
 */
package app.ui7

import update.AppUpdateStatus

class ConfigurationPayload(
    val lokaliseFetched: Boolean,
    val statsigInitResult: Boolean,
    val appUpdate: AppUpdateStatus,
    val updateDismissed: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ConfigurationPayload) {
            return false
        }
        if (lokaliseFetched != other.lokaliseFetched) {
            return false
        }
        // appUpdate is compared by reference, so two payloads holding equal but distinct status
        // objects are unequal.
        if (appUpdate !== other.appUpdate) {
            return false
        }
        if (statsigInitResult != other.statsigInitResult) {
            return false
        }
        return updateDismissed == other.updateDismissed
    }

    /**
     * Folds the field hashes with multiplier 31 in the order lokaliseFetched, appUpdate,
     * statsigInitResult, updateDismissed, which is not the constructor order.
     */
    override fun hashCode(): Int {
        val result = lokaliseFetched.hashCode() * 31
        val combined = ((appUpdate.hashCode() + result) * 31 + statsigInitResult.hashCode()) * 31
        return updateDismissed.hashCode() + combined
    }

    override fun toString(): String {
        return "ConfigurationPayload(lokaliseFetched=" + lokaliseFetched + ", appUpdate=" + appUpdate +
            ", statsigInitResult=" + statsigInitResult + ", updateDismissed=" + updateDismissed + ")"
    }
}
