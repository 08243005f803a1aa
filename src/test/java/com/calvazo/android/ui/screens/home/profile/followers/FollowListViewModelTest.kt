/*
 * Tests FollowListViewModel's paging of a followers list. It adds FOLLOW_PAGE_SIZE + 4 new users
 * who follow "me". The first page must be full, start with lin and report more pages. LoadMore
 * then loads page 2 with the rest and reports no further pages.
 */
package com.calvazo.android.ui.screens.home.profile.followers

import androidx.lifecycle.SavedStateHandle
import backend.BackendServer
import backend.FOLLOW_PAGE_SIZE
import backend.User0
import com.calvazo.android.ui.bottom_sheets.SheetRig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A followers list loads its first page, then the next one on LoadMore. */
@RunWith(RobolectricTestRunner::class)
class FollowListViewModelTest {
    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun followersArePagedUntilAllAreShown() {
        BackendServer.start()
        val backend = BackendServer.state
        repeat(FOLLOW_PAGE_SIZE + 4) { i ->
            backend.users += User0("user-f$i", "f$i", "Fan $i")
            backend.follows += "f$i" to "me"
        }
        val viewModel = FollowListViewModel(SavedStateHandle(mapOf("userHandle" to "me", "screenType" to "followers")),
            SheetRig.storeFactory(), SheetRig.module.provideProfilesService(SheetRig.retrofit()))
        // The first page has loaded once loading is false.
        val first = SheetRig.await({ viewModel.state.value }) { !it.loading }
        assertEquals(FOLLOW_PAGE_SIZE, first.profiles.size)
        assertEquals("lin", first.profiles.first().handle)
        assertTrue(first.hasMorePages)
        viewModel.dispatch(ProfileFollowListEvent.LoadMore)
        val all = SheetRig.await({ viewModel.state.value }) { it.currentPage == 2 && !it.loadingMore }
        // There is one more than were added, because lin already follows me, as the first page
        // shows. With a page size of 20, 24 added plus lin makes 25: pages of 20 and 5.
        assertEquals(FOLLOW_PAGE_SIZE + 5, all.profiles.size)
        assertFalse(all.hasMorePages)
    }
}
