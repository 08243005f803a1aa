/*
 * Fills a LazyListScope with one lazy item per entry of items, each drawn by LazyItemRenderer with
 * itemContent; transform 0 adds a HeaderSpec.Default item first, and any other value adds no
 * header.
 */
package app.ui.state

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.search.IndexedListGetter
import app.search.LazyItemRenderer
import app.ui.lambdas.HeaderSpec

class LazyListBuilder(
	private val items: List<Any?>,
	private val itemContent: (Any?) -> Any?,
	private val transform: Int
) : (Any?) -> Any? {
	override fun invoke(p: Any?): Any? = when(transform) {
		0 -> (p as LazyListScope).let { lls: LazyListScope ->
			lls.item(content = HeaderSpec.Default)
			// With key = null, Compose keys each item by its position, so reordering items does
			// not keep item state attached to the same entry.
			lls.items(
				items.size,
				key = null,
				contentType = IndexedListGetter(items, 6),
				itemContent = composableLambdaInstance(802480018, true, LazyItemRenderer(items, itemContent, 2))
					as @Composable LazyItemScope.(Int) -> Unit
			)
			Unit
		}

		else -> {
			(p as LazyListScope).items(
				items.size,
				key = null,
				contentType = IndexedListGetter(items, 17),
				itemContent = composableLambdaInstance(802480018, true, LazyItemRenderer(items, itemContent, 6))
					as @Composable LazyItemScope.(Int) -> Unit
			)
			Unit
		}
	}

}
