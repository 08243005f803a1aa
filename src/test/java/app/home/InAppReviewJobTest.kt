/*
 * Checks InAppReviewListener with Play's FakeReviewManager. Once the review flow request
 * completes, the listener sets the prompt state to false when it is given an activity, and leaves
 * the prompt open when it is given only the application context.
 */
package app.home

import android.app.Activity
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import com.google.android.play.core.review.testing.FakeReviewManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InAppReviewJobTest {
    @Test
    fun theStoreReviewRunsFromAnActivityAndClosesThePrompt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = FakeReviewManager(activity)
        val showing = mutableStateOf(true)

        manager.requestReviewFlow().addOnCompleteListener(InAppReviewListener(activity, manager, showing))
        // Idling the main looper lets the completion listener run before the state is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(showing.value)

        // Without an activity (the application context) nothing is launched and the prompt stays.
        val noActivity = mutableStateOf(true)
        manager.requestReviewFlow().addOnCompleteListener(InAppReviewListener(RuntimeEnvironment.getApplication(), manager, noActivity))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(noActivity.value)
    }
}
