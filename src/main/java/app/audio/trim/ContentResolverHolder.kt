/*
 * Wraps a ContentResolver and exposes it as a read-only resolver property.
 */
package app.audio.trim

import android.content.ContentResolver

class ContentResolverHolder(contentResolver: ContentResolver) {
    val resolver: ContentResolver = contentResolver
}
