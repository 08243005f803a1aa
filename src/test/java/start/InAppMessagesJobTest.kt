package start

import app.start.AppTestRunner
import backend.BackendServer
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.calvazo.android.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The Application's Braze lifecycle listener hands each resumed activity to Braze's
 * in-app message manager (where Braze's in-app messages show). The activity is left resumed: after a
 * pause, Braze's manager (one per JVM) left every later test's content uncomposed.
 */
@RunWith(AppTestRunner::class)
class InAppMessagesJobTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            BackendServer.start(0)
            // An error on another thread is printed, not a process exit (as StartTest).
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.println("uncaught in ${thread.name}:")
                error.printStackTrace()
            }
        }

        @JvmStatic
        @AfterClass
        fun stop() = BackendServer.stop()
    }

    @Test
    fun theResumedActivityHostsInAppMessages() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertSame(controller.get(), BrazeInAppMessageManager.getInstance().activity)
    }
}
