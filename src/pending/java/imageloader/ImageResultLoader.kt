/*
 * Decodes the source's stream into a bitmap drawable while holding a semaphore permit, which
 * limits how many decodes run at once.
 */
package imageloader

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import options.ImageOptions

internal class ImageResultLoader(
    private val source: ImageSource,
    private val cacheStore: ImageOptions,
    private val dispatcher: Semaphore,
) {
    suspend fun load(): DrawableResult = dispatcher.withPermit {
        // Lets a cancellation interrupt the blocking decode.
        runInterruptible {
            val bitmap = BitmapFactory.decodeStream(source.source().inputStream())
            DrawableResult(BitmapDrawable(cacheStore.resources, bitmap), false)
        }
    }
}
