/*
 * Adapts two actions to a two-argument callback whose meaning depends on kind. For kinds 0 and 1
 * the arguments are cast to a Composer and an Int, and the actions go to a composable together
 * with changed flags. Any other kind treats the arguments as a store transaction and customer
 * info, then runs the primary action followed by the secondary one.
 */
package app.notifications

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import com.calvazo.android.ui.screens.home.profile.ActionButtons

// Kinds 0 and 1 re-run a composable with both actions, kind 2 runs both actions after a purchase.
class NotificationActionCallbacks(
    private val primaryAction: () -> Unit,
    private val secondaryAction: () -> Unit,
    private val kind: Int = 2,
) : (Any?, Any?) -> Unit {
    /**
     * The default kind 2 takes the else branch, as does any value other than 0 or 1.
     */
    override fun invoke(p1: Any?, p2: Any?): Unit = when (kind) {
        0 -> {
            // A wrong argument type makes these casts throw before the composable is called.
            val composer = p1 as Composer
            p2 as Int
            val flags = updateChangedFlags(7)
            FlowUtils.ActionContent(primaryAction, secondaryAction, composer, flags)
        }
        1 -> {
            val composer = p1 as Composer
            p2 as Int
            val flags = updateChangedFlags(1)
            ActionButtons(primaryAction, secondaryAction, composer, flags)
        }
        else -> {
            val storeTransaction = p1 as StoreTransaction?
            val customerInfo = p2 as CustomerInfo
            primaryAction()
            secondaryAction()
        }
    }
}
