package app.ui.results

import app.paging.TabListState
import app.ui.followers.ListPager

suspend fun load(
    pager: ListPager,
    tab: ProfileTab
) {
    // The load runs on the state that the pager keeps for this tab, not on a fresh one.
    val listState = pager.get(tab)
    TabListState.load(listState)
}
