/*
 * Renders the hooks tab from the view model's state. An onboarding player takes precedence;
 * otherwise a disabled shortcut carousel shows the paged hooks feed with overlays, and any other
 * carousel state hands off to HooksScreenEntry. The song-select sheet is composed after that
 * choice, so it can sit over whichever screen is showing. User actions go back as HooksHomeEvent
 * dispatches, and dismiss results pass straight to onDismiss.
 */
package com.calvazo.android.ui.screens.hooks.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedScreen
import com.calvazo.android.ui.screens.hooks.shortcut_carousel.ShortcutCarouselState

class HooksHomeContent(
    private val viewModel: HooksHomeViewModel,
    private val state: State<HooksHomeState>,
    private val onDismiss: (Any?) -> Unit,
    private val carouselState: State<ShortcutCarouselState>,
) {
    @Composable
    operator fun invoke() {
        val onboardingState = state.value.onboardingState
        // Branch order matters: onboarding is checked first, so it hides the feed even when the
        // carousel is disabled.
        when {
            onboardingState != null -> {
                OnboardingContent(
                    onboardingState.player,
                    { viewModel.dispatch(HooksHomeEvent.OnOnboardingDismiss) },
                    null
                )
            }
            // Disabled carousel: full-screen hooks feed with paging and overlays (incl. Create).
            carouselState.value is ShortcutCarouselState.Disabled -> {
                // The pager starts at the feed's current index and reads the hook count lazily, so
                // the page count follows the feed state that the view model mirrors from its
                // controller.
                val pagerState = rememberPagerState(
                    initialPage = state.value.hooksFeedState.currentIndex,
                ) { state.value.hooksFeedState.hooks.size }
                Box {
                    HooksFeedScreen(
                        viewModel.hooksFeedController,
                        { onDismiss(it) },
                        Modifier.fillMaxSize(),
                        pagerState,
                    )
                    // It is placed after the feed inside the Box so it draws on top, pinned
                    // top-left below the status bar, with a modifier built from the feed's pager
                    // state.
                    AppNotchKeepScreenOnWhileVisible(
                        rememberHooksPagerModifier(pagerState)
                            .align(Alignment.TopStart)
                            .statusBarsPadding()
                    )

                    // Create button, only when the HOOKS_CREATE gate is on
                    if (state.value.isShowHooksCreateEntryPointGateEnabled) {
                        HooksCreateEntryPoint(
                            onClick = { viewModel.dispatch(HooksHomeEvent.OnCreateClick) },
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .statusBarsPadding()
                                .padding(end = 8.dp),
                        )
                    }
                }
            }
            else -> {
                HooksScreenEntry(
                    viewModel = viewModel,
                    onDismissSheet = onDismiss
                )
            }
        }
        // This sits outside the when, so the sheet is composed in every branch. Close requests go
        // through the view model, which dismisses any song-select controller before hiding the
        // sheet.
        HooksSongSelectSheet(
            state = state.value.bottomSheetState,
            { onDismiss(it) },
            onDismissRequest = { viewModel.dispatch(HooksHomeEvent.OnCloseBottomSheetRequested(it)) }
        )
    }
}
