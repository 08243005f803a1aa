package app.create

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.capture.CameraControls
import app.capture.CaptureViewModel
import com.calvazo.android.R
import com.calvazo.android.ui.screens.create.text.CreateTextScreen
import com.calvazo.android.ui.screens.create.text.CreateTextViewModel
import com.calvazo.android.ui.screens.navigation.NavDestination
import kotlinx.coroutines.launch

/**
 * The create flow's graph (CreateScreenNavHost's builder). Its start destination is the mode
 * selection: a pager over [CreateMode] (the first commit's pages: the text create screen, then the
 * camera that makes a song from a photo), whose page CreateScreenEffect reports to
 * CreateScreenViewModel. [route] is the create destination's prompt form JSON, which the text
 * screen applies once. Upgrading opens the billing graph on the root controller; a submitted song
 * ends the flow through [onDone].
 */
fun NavGraphBuilder.CreateScreenGraph(
    onDone: () -> Unit,
    rootNavController: NavHostController,
    route: String,
) {
    composable<NavDestination.Create.CreateScreenModeSelectionDestination> {
        val context = LocalContext.current
        val modes = hiltViewModel<CreateScreenViewModel>()
        val pager = rememberPagerState { CreateMode.entries.size }
        val scope = rememberCoroutineScope()
        LaunchedEffect(pager) { CreateScreenEffect(pager, modes) }
        val mode by modes.uiState.collectAsStateWithLifecycle()
        Column(Modifier.fillMaxSize()) {
            TabRow(selectedTabIndex = mode.createMode.ordinal) {
                CreateMode.entries.forEach { page ->
                    Tab(
                        selected = page == mode.createMode,
                        onClick = { scope.launch { pager.scrollToPage(page.ordinal) } },
                        text = { Text(stringResource(if (page == CreateMode.TEXT) R.string.create_mode_text else R.string.create_mode_camera)) },
                    )
                }
            }
            HorizontalPager(pager, Modifier.weight(1f)) { page ->
                when (CreateMode.entries[page]) {
                    CreateMode.TEXT -> CreateTextScreen(
                        hiltViewModel<CreateTextViewModel>(),
                        Modifier.fillMaxSize(),
                        route,
                        onValueChange = { message -> Toast.makeText(context, message, Toast.LENGTH_LONG).show() },
                        onStart = { rootNavController.navigate(NavDestination.Billing.BillingNavGraphDestination) },
                        onCancel = onDone,
                    )
                    // A photo's generation submitted ends the flow like a text one; closing leaves it too.
                    CreateMode.CAMERA -> CameraControls(hiltViewModel<CaptureViewModel>(), { onDone() }, onDone)
                }
            }
        }
    }
}
