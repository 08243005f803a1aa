package app.nav

/** Screens whose visibility the screen-visit tracking follows. */
enum class NavigationScreen { Profile }
