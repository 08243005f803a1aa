/*
 * Turns navigation changes into screen-visit analytics for many screens using one listener class.
 * The type given at construction decides how the held view model is cast, and which of its
 * collaborators map the route to a screen name and record it. Most cases follow one pattern:
 * resolve the route to a name and track it only if the name is non-null. One case also moves the
 * selected home tab, and one tracks the raw route.
 */
package app.navigation;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.analytics.AnalyticsTracker;
import app.auth.flow.SessionViewModel;
import app.create.AnalyticsViewModel;
import app.home.HomeViewModel;
import app.nav.HomeUiState;
import app.settings.nav.SettingsViewModel;

import audioinput.AudioInputViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import profile.ProfileViewModel;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    /**
     * Selects the branch in onDestinationChanged and must match the concrete class of viewModel,
     * or the cast in that branch throws ClassCastException. For example,
     * AddDestinationListenerCoroutine passes a LandingViewModel with 0.
     */
    public final int type;
    public final ViewModel viewModel;

    public NavDestinationListener(ViewModel viewModel, int i) {
        this.type = i;
        this.viewModel = viewModel;
    }

    @Override // androidx.navigation.NavController.OnDestinationChangedListener
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        // Any type outside 0 to 8 falls to the default branch, which expects an
        // AudioInputViewModel.
        switch (this.type) {
            case 0:
                String route = navDestination.getRoute();
                LandingViewModel landingViewModel = (LandingViewModel) this.viewModel;
                String screenName = landingViewModel.getScreenVisitResolver().toScreenName(route);
                // A null name means the resolver has no screen name for this route, so nothing is
                // recorded. The route itself is passed to the resolver exactly as getRoute returns
                // it.
                if (screenName != null) {
                    ((AnalyticsTracker) landingViewModel.getAnalyticsManager()).trackScreenVisit(screenName);
                }
                break;
            case 1:
                String route2 = navDestination.getRoute();
                OnboardingViewModel onboardingViewModel = (OnboardingViewModel) this.viewModel;
                String screenName2 = onboardingViewModel.getScreenVisitResolver().toScreenName(route2);
                if (screenName2 != null) {
                    ((AnalyticsTracker) onboardingViewModel.getAnalyticsManager()).trackScreenVisit(screenName2);
                }
                break;
            case 2:
                String route3 = navDestination.getRoute();
                AnalyticsViewModel analyticsViewModel = (AnalyticsViewModel) this.viewModel;
                String screenName3 = analyticsViewModel.getScreenVisitResolver().toScreenName(route3);
                if (screenName3 != null) {
                    ((AnalyticsTracker) analyticsViewModel.getAnalyticsManager()).trackScreenVisit(screenName3);
                }
                break;
            case 3:
                String route4 = navDestination.getRoute();
                SessionViewModel sessionViewModel = (SessionViewModel) this.viewModel;
                String screenName4 = sessionViewModel.screenVisitResolver.toScreenName(route4);
                if (screenName4 != null) {
                    ((AnalyticsTracker) sessionViewModel.analyticsManager).trackScreenVisit(screenName4);
                }
                break;
            case 4:
                String route5 = navDestination.getRoute();
                HomeViewModel trackedScreenViewModel = (HomeViewModel) this.viewModel;
                String screenName5 = trackedScreenViewModel.getScreenVisitResolver().toScreenName(route5);
                if (screenName5 != null) {
                    ((AnalyticsTracker) trackedScreenViewModel.getAnalyticsManager()).trackScreenVisit(screenName5);
                }
                break;
            case 5:
                String route6 = navDestination.getRoute();
                app.nav.HomeViewModel homeViewModel2 = (app.nav.HomeViewModel) this.viewModel;
                // The route string is looked up directly in the tab map. A route with no entry
                // leaves the home state untouched but still goes on to the screen tracking below.
                com.calvazo.android.ui.screens.navigation.NavDestination.Home home = (com.calvazo.android.ui.screens.navigation.NavDestination.Home) homeViewModel2.getTabsByClassName().get(route6);
                if (home != null) {
                    MutableStateFlow mutableStateFlow = homeViewModel2.getHomeState();
                    // Compare-and-set retry loop. If another writer replaces the value between
                    // getValue and compareAndSet, the set fails and the loop rereads, so a
                    // concurrent change to the state is not overwritten.
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        // Only the tab changes; the other fields are kept from the current value.
                        HomeUiState old = (HomeUiState) value;
                        if (mutableStateFlow.compareAndSet(value, old.withSelectedTab(home))) {
                            break;
                        }
                    }
                }
                // The route is read again for tracking; it belongs to the same destination used
                // for the tab lookup above.
                String route7 = navDestination.getRoute();
                String screenName6 = homeViewModel2.getScreenVisitResolver().toScreenName(route7);
                if (screenName6 != null) {
                    ((AnalyticsTracker) homeViewModel2.getAnalyticsManager()).trackScreenVisit(screenName6);
                }
                break;
            case 6:
                // This branch records the route itself with no resolver step, so every destination
                // change is passed to trackScreenVisit.
                String route8 = navDestination.getRoute();
                ((AnalyticsTracker) ((ScreenTrackerHolder) this.viewModel).tracker).trackScreenVisit(route8);
                break;
            case 7:
                String route9 = navDestination.getRoute();
                ProfileViewModel profileViewModel = (ProfileViewModel) this.viewModel;
                String screenName7 = profileViewModel.getScreenVisitResolver().toScreenName(route9);
                if (screenName7 != null) {
                    ((AnalyticsTracker) profileViewModel.getAnalyticsManager()).trackScreenVisit(screenName7);
                }
                break;
            case 8:
                String route10 = navDestination.getRoute();
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.viewModel;
                String screenName8 = settingsViewModel.getScreenVisitResolver().toScreenName(route10);
                if (screenName8 != null) {
                    ((AnalyticsTracker) settingsViewModel.getAnalyticsManager()).trackScreenVisit(screenName8);
                }
                break;
            default:
                String route11 = navDestination.getRoute();
                AudioInputViewModel screenVisitHolder = (AudioInputViewModel) this.viewModel;
                String screenName9 = screenVisitHolder.visitResolver.toScreenName(route11);
                if (screenName9 != null) {
                    ((AnalyticsTracker) screenVisitHolder.analytics).trackScreenVisit(screenName9);
                }
                break;
        }
    }
}
