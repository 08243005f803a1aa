package app.navigation

/**
 * Case 0 of the merged lambda bag LandingNavBuilder (pending: its other case needs the pending
 * NavDestinationContent), moved here unchanged: a validated phone code with true (a new account)
 * goes to onboarding, with false to the signed-in home.
 */
class PhoneSignInRedirect(
  val redirectToOnboarding: () -> Unit,
  val redirectToHome: () -> Unit,
) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    if (p1 as Boolean) redirectToOnboarding() else redirectToHome()
  }
}
