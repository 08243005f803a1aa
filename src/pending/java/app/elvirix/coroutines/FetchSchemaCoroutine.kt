/*
 * Looks up the clip for the view model's songId through clipSource and casts what r0_2.w returns
 * to a nullable GeneratedClipSSRSchema. It then maps it through network.toClip and then
 * toClipModel; a null at any step makes the result null.
 */
package app.elvirix.coroutines

import com.calvazo.android.common_networking.remote.entities.GeneratedClipSSRSchema
import com.calvazo.android.ui.screens.share_asset.ElviRixEditorViewModel
import kotlinx.coroutines.CoroutineScope
import mappers.network
import pf.r0_2

class FetchSchemaCoroutine(val state: ElviRixEditorViewModel) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return (r0_2.w(state.clipSource.observeClip(state.songId)) as GeneratedClipSSRSchema?)
            ?.let { network.toClip(it) }
            ?.let { network.toClipModel(it) }
    }
}
