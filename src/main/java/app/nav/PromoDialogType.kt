package app.nav

/** Which promo the home screen offers: the upgrade promo to free users, the pro one to paying users. */
enum class PromoDialogType { FreeUser, ProUser }
