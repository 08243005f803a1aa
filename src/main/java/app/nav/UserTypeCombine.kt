package app.nav

import app.billing.BillingState

/** A pro user, stored as pro or with an active paid plan, gets the pro promo; anyone else the free one. */
class UserTypeCombine : suspend (UserType?, BillingState) -> PromoDialogType {
    override suspend fun invoke(userType: UserType?, billing: BillingState): PromoDialogType =
        if (userType == UserType.Pro || billing.plan.known) PromoDialogType.ProUser else PromoDialogType.FreeUser
}
