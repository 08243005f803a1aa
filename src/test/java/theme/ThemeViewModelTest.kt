package theme

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.core2.ThemeMode
import com.calvazo.android.ui.bottom_sheets.SheetRig
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 35 (appearance): the picked theme mode is stored and read back; SYSTEM until one is picked. */
@RunWith(RobolectricTestRunner::class)
class ThemeViewModelTest {
    @Test
    fun pickedModeIsStored() {
        val store = PreferenceDataStoreFactory.create { File.createTempFile("prefs", ".preferences_pb").apply { delete() } }
        val viewModel = ThemeViewModel(ThemeManager(store))
        assertEquals(ThemeMode.SYSTEM, viewModel.themeMode.value)
        viewModel.setThemeMode(ThemeMode.DARK)
        SheetRig.await({ viewModel.themeMode.value }) { it == ThemeMode.DARK }
        assertEquals(ThemeMode.DARK, runBlocking { ThemeManager(store).themeMode.first() })
    }
}
