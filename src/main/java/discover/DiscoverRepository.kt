package discover

import app.feed2.DiscoverPagingSource
import com.calvazo.android.common_networking.remote.discover.DiscoverService

/** The explore feed: each pager gets a fresh paging source over the discover service. */
class DiscoverRepository(private val discoverService: DiscoverService) {
    fun createPagingSource(): DiscoverPagingSource = DiscoverPagingSource(discoverService)
}
