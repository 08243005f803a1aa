/*
 * Fills a lazy list with one slot per element of items and, when hasFooter is set, adds a single
 * footer item. Mode 0 uses a general key selector with FooterSection's content as the footer. Any
 * other mode uses a follow-list key selector with the followers screen content as the footer. In
 * both modes the key getter, content-type getter and renderer all read the same items list, so
 * every index they receive is within count.
 */
package app.ui.results

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.keys.FollowListKeySelector
import app.keys.ListKeySelector
import app.lists.IndexedKeyGetter
import app.search.IndexedListGetter
import app.search.LazyItemRenderer
import app.ui.followers.FollowersScreenHolder
import kotlinx.collections.immutable.ImmutableList

class LazySectionBuilder(
    val items: ImmutableList<Any?>,
    val hasFooter: Boolean,
    val onItemClick: (Any?) -> Unit,
    val mode: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (mode) {
            0 -> {
                val keySelector = ListKeySelector(6)
                val lazyItems = items
                val count = lazyItems.size
                val keyGenerator = IndexedKeyGetter(2, keySelector, lazyItems)
                val contentTypeGetter = IndexedListGetter(lazyItems, 4)
                val renderer = LazyItemRenderer(lazyItems, onItemClick, 1)
                scope.items(count, keyGenerator, contentTypeGetter, composableLambdaInstance(802480018, true, renderer))
                // The footer is added after all item slots, so it always appears last in the list.
                if (hasFooter) {
                    scope.item(content = FooterSection.content)
                }
            }

            else -> {
                val keySelector = FollowListKeySelector(22)
                val lazyItems = items
                val count = lazyItems.size
                val keyGenerator = IndexedKeyGetter(11, keySelector, lazyItems)
                val contentTypeGetter = IndexedListGetter(lazyItems, 18)
                val renderer = LazyItemRenderer(lazyItems, onItemClick, 7)
                scope.items(count, keyGenerator, contentTypeGetter, composableLambdaInstance(2039820996, true, renderer))
                if (hasFooter) {
                    scope.item(content = FollowersScreenHolder.profileFollowersScreen)
                }
            }
        }
    }
}
