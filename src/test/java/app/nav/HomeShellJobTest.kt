/*
 * Builds a HomeViewModel by hand, from repositories over the local backend's Retrofit client, and
 * checks the home shell. With the feed_location config override set to discovery, it checks the
 * tab set and the first selected tab. After alerts load, it checks the unread flag. It then checks
 * that a tab selection updates the home state, the shared tab bar and analytics. The backend
 * starts and the override is set before any client or the view model is built.
 */
package app.nav

import alerts.AlertsRepository
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.billing.SubscriptionStatusUpdater
import app.continuations.DeeplinkStore
import app.core2.EnvironmentHolder
import app.core2.PreferencesHolder
import app.feed.FeedSettings
import app.navigation2.ScreenVisitResolver
import app.session.config.SessionConfigRepository
import backend.BackendServer
import com.calvazo.android.ui.bottom_sheets.SheetRig
import com.calvazo.android.ui.screens.hooks.HooksRig
import com.calvazo.android.ui.screens.navigation.NavDestination
import com.statsig.androidsdk.Statsig
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tabs.BottomTabBarManager
import tabs.HomeTab
import tabs.TabSet

@RunWith(RobolectricTestRunner::class)
class HomeShellJobTest {
    /**
     * Runs even when an assertion fails, so the override, the rig and the backend do not carry
     * into the next test.
     */
    @After
    fun tearDown() {
        Statsig.removeConfigOverride("android-hooks")
        SheetRig.release()
        BackendServer.stop()
    }

    @Test
    fun feedLocationPicksTheTabsUnreadAlertsShowTheDotAndATapSwitchesTheTab() {
        BackendServer.start()
        // Set before FeedSettings and the view model are built, and before activeTabs is read
        // below.
        Statsig.overrideConfig("android-hooks", mapOf("feed_location" to "discovery"))
        val retrofit = SheetRig.retrofit()
        val module = SheetRig.module
        // The temp file is deleted at once so the data store makes it afresh, and every run starts
        // with empty preferences.
        val prefs = PreferencesHolder(PreferenceDataStoreFactory.create { File.createTempFile("prefs", ".preferences_pb").apply { delete() } })
        val alerts = AlertsRepository(module.provideNotificationService(retrofit))
        val tabBar = BottomTabBarManager()
        val statsig = HooksRig.statsig()
        val viewModel = HomeViewModel(
            SheetRig.media(retrofit), DeeplinkStore(module.provideShareLinkService(retrofit), EnvironmentHolder(prefs)), prefs, alerts,
            HooksRig.Analytics, tabBar, ScreenVisitResolver(), SessionConfigRepository(module.provideSessionConfigurationService(retrofit)),
            statsig, SubscriptionStatusUpdater(module.provideBillingService(retrofit)), FeedSettings(statsig),
        )

        // Discovery keeps the discovery home first and the hooks feed second.
        assertEquals(TabSet(HomeTab.Home, HomeTab.HooksFeed, HomeTab.Create), viewModel.activeTabs)
        assertEquals(NavDestination.Home.ExploreScreenDestination, viewModel.homeState.value.selectedTabDestination)
        // No alerts have been loaded yet, so the flag starts false.
        assertEquals(false, viewModel.homeState.value.hasUnreadNotifications)

        // The stand-in starts every user with an unread follow notification.
        MainScope().launch { alerts.load() }
        // The load runs on a main-scope coroutine, so the test polls the home state until the flag
        // turns true.
        SheetRig.await({ viewModel.homeState.value.hasUnreadNotifications }) { it }

        // One call must update the view model's state, the tab bar manager passed in above and the
        // tracked analytics.
        viewModel.selectTab(NavDestination.Home.HooksFeedScreenDestination)
        assertEquals(NavDestination.Home.HooksFeedScreenDestination, viewModel.homeState.value.selectedTabDestination)
        assertEquals(NavDestination.Home.HooksFeedScreenDestination, tabBar.current.value)
        // Only the most recent tracked event is checked.
        assertEquals("tab_tapped", HooksRig.tracked.last())
    }
}
