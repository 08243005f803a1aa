/*
 * Draws the paywall body: a transparent top bar, then a column with the package list above a
 * purchase button. The caller owns the packages, the selection and the loading flag, and this
 * composable only reports events back through onPackageSelected, onMessage, onPurchased and
 * onBack. Tapping the button buys the selected package through the shared Purchases instance,
 * which needs the context to be an Activity.
 */
package app.paywall

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.components.CreditPackageItem
import app.ui.components.PackagesList
import app.ui.components.PrimaryButton
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith

/** Scaffold content of the paywall: top bar, package list and purchase button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PaywallContent(
    innerPadding: PaddingValues,
    onBack: () -> Unit,
    packages: List<Package>,
    selectedPackage: Package?,
    onPackageSelected: (Package?) -> Unit,
    context: Context,
    onMessage: (String) -> Unit,
    onPurchased: () -> Unit,
    isLoading: Boolean,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(innerPadding).background(AppTheme.colors.backgroundPrimary),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title is empty and PaywallSlots.TopBar renders no actions, so only the back button
        // shows; transparent colors let the column background show through.
        CenterAlignedTopAppBar(
            title = {},
            modifier = Modifier,
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = PaywallSlots.TopBar,
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = Color.Transparent,
                scrolledContainerColor = Color.Transparent,
            ),
        )
        // SpaceBetween puts the list at the top and the button at the bottom of the remaining
        // height.
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            PackagesList {
                // A heading item comes before the packages, so the first lazy item is text, not a
                // package.
                item(content = PaywallSlots.ItemRenderer)
                // An item is highlighted by equality with selectedPackage, so a null selection
                // highlights none.
                items(packages) { pkg ->
                    CreditPackageItem(
                        pkg = pkg,
                        selected = pkg == selectedPackage,
                        onClick = { onPackageSelected(pkg) },
                    )
                }
            }
            // Resolved during composition, because stringResource is composable and cannot be
            // called inside the onError callback.
            val purchaseErrorMessage = stringResource(2131886449)
            // A tap does nothing if the context is not an Activity or no package is selected.
            PrimaryButton(
                text = stringResource(2131886183),
                onClick = {
                    val activity = context as? Activity
                    if (activity != null && selectedPackage != null) {
                        // On success onPurchased runs before onBack, so the caller reacts before
                        // the screen closes; on error the message goes to onMessage and the screen
                        // stays open.
                        Purchases.sharedInstance.purchaseWith(
                            PurchaseParams.Builder(activity, selectedPackage).build(),
                            onError = { _, _ -> onMessage(purchaseErrorMessage) },
                            onSuccess = { _, _ ->
                                onPurchased()
                                onBack()
                            },
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
                icon = painterResource(2131231085),
                loading = isLoading,
            )
        }
    }
}
