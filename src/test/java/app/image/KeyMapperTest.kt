/*
 * Checks KeyMapper as a Coil mapper. The no-argument form returns a Url's string unchanged. The
 * one-argument form turns R.font.body_regular into an android.resource uri for the app's package,
 * and returns null for the other id given to it.
 */
package app.image

import app.image.keymapper.KeyMapper
import coil3.request.Options
import coil3.toUri
import com.calvazo.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.model2.Url

@RunWith(RobolectricTestRunner::class)
class KeyMapperTest {
    private val context = RuntimeEnvironment.getApplication()
    private val options = Options(context)

    @Test
    fun imageLoaderMapperPassesUrlsAndResolvesOnlyRealResourceIds() {
        // The no-argument form is the one the app registers for Url.
        assertEquals("https://example.test/a.png", KeyMapper().map(Url("https://example.test/a.png"), options))
        val resources = KeyMapper(3)
        assertEquals(
            "android.resource://${context.packageName}/${R.font.body_regular}".toUri(),
            resources.map(R.font.body_regular, options),
        )
        assertNull(resources.map(0x7f0fffff, options))
    }
}
