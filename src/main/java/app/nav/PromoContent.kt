package app.nav

/** A promo waiting to be shown on the home screen. */
data class PromoContent(val type: PromoDialogType)
