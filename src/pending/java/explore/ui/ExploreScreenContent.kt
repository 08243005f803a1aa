/*
 * Composable lambda for the explore screen, with two bodies chosen by kind. Kind 1 is a scaffold
 * body: it reads the theme colors, wraps the background and inner padding around the screen, and
 * places a pull-to-refresh box. Its refresh callback comes from the paging holder, and its content
 * is a new kind 0 instance of this class. Kind 0 lays the paged sections out in a lazy column. It
 * keeps the same list lambda across calls until the paging holder, the view model or one of the
 * four click callbacks changes.
 */
package explore.ui

import adaptive.AdaptiveLayouts
import com.google.android.gms.internal.measurement.A1_2
import com.calvazo.android.ui.screens.explore.ExploreScreenViewModel
import common.ComposeHelpers
import dimens.ScreenPaddings
import refresh.RefreshAction
import app.theme.SunoColors
import theme.ThemeLocals

/**
 * Private, so kind is set only by the two secondary constructors, which differ only in the order
 * of their first two parameters.
 */
class ExploreScreenContent private constructor(
    val kind: Int,
    val pagingHolder: Z4.c_2<*>,
    val lazyListHolder: z0.r,
    val viewModel: ExploreScreenViewModel,
    val onArtistClicked: (String) -> Unit,
    val onPlaylistClicked: (String) -> Unit,
    val onSongClicked: (String) -> Unit,
    val onVideoClicked: (String) -> Unit,
    val playerState: c1.h1_2<*>,
) : Function3<Any, c1.o_2, Int, Unit> {

    /**
     * Paging holder first, then list holder, selects kind 1, the scaffold body.
     */
    constructor(
        pagingHolder: Z4.c_2<*>,
        lazyListHolder: z0.r,
        viewModel: ExploreScreenViewModel,
        onArtistClicked: (String) -> Unit,
        onPlaylistClicked: (String) -> Unit,
        onSongClicked: (String) -> Unit,
        onVideoClicked: (String) -> Unit,
        playerState: c1.h1_2<*>,
    ) : this(
        kind = 1,
        pagingHolder = pagingHolder,
        lazyListHolder = lazyListHolder,
        viewModel = viewModel,
        onArtistClicked = onArtistClicked,
        onPlaylistClicked = onPlaylistClicked,
        onSongClicked = onSongClicked,
        onVideoClicked = onVideoClicked,
        playerState = playerState,
    )

    /**
     * List holder first, then paging holder, selects kind 0, the list body; the kind 1 branch
     * builds its content this way.
     */
    constructor(
        lazyListHolder: z0.r,
        pagingHolder: Z4.c_2<*>,
        viewModel: ExploreScreenViewModel,
        onArtistClicked: (String) -> Unit,
        onPlaylistClicked: (String) -> Unit,
        onSongClicked: (String) -> Unit,
        onVideoClicked: (String) -> Unit,
        playerState: c1.h1_2<*>,
    ) : this(
        kind = 0,
        pagingHolder = pagingHolder,
        lazyListHolder = lazyListHolder,
        viewModel = viewModel,
        onArtistClicked = onArtistClicked,
        onPlaylistClicked = onPlaylistClicked,
        onSongClicked = onSongClicked,
        onVideoClicked = onVideoClicked,
        playerState = playerState,
    )

    /**
     * In kind 1 the scope must be the inner padding values, an x0.h0_2; kind 0 does not read it.
     */
    override fun invoke(
        scope: Any,
        composer: c1.o_2,
        changed: Int,
    ) {
        when (kind) {
            // If bit 0x10 is set and bit 0x01 is clear in changed, and E() returns true, only V()
            // runs and none of the list layout below is built.
            0 -> {
                // Content of the pull-to-refresh box: the scrolling list of sections.
                if ((changed and 0x11) == 16 && (composer as c1.t_2).E()) {
                    (composer as c1.t_2).V()
                } else {
                    val alignment = o1.c_2.n
                    val contentPadding = x0.c_2.e(ScreenPaddings.current(composer), composer)
                    val modifier = x0.c_2.g(androidx.compose.foundation.layout.d_2.c, ScreenPaddings.current(composer))
                    val composerImpl = composer as c1.t_2
                    // This b0 call is matched by q(false) after the cached-lambda lookup; the two
                    // must stay paired.
                    composerImpl.b0(92693212)
                    val pagingChanged = composerImpl.i(pagingHolder)
                    val anyChanged = pagingChanged or composerImpl.i(viewModel) or
                        composerImpl.g(onArtistClicked) or composerImpl.g(onPlaylistClicked) or
                        composerImpl.g(onSongClicked) or composerImpl.g(onVideoClicked)
                    // The value from P() is reused unless an input changed or it equals c1.n_2.a;
                    // otherwise a new list lambda is built and passed to m0. playerState is not
                    // among the inputs checked, so a new playerState alone does not rebuild the
                    // lambda.
                    var listContent = composerImpl.P()
                    if (anyChanged || listContent === c1.n_2.a) {
                        val created = androidx.navigation.compose.g_2(
                            pagingHolder,
                            viewModel,
                            onArtistClicked,
                            onPlaylistClicked,
                            onSongClicked,
                            onVideoClicked,
                            playerState,
                        )
                        composerImpl.m0(created)
                        listContent = created
                    }
                    @Suppress("UNCHECKED_CAST")
                    val content = listContent as Function1<z0.d_2, Unit>
                    composerImpl.q(false)
                    // ScreenPaddings feeds both the modifier and the content padding, so the
                    // column gets the screen padding on both.
                    AdaptiveLayouts.LazyColumnLayout(
                        modifier,
                        lazyListHolder,
                        contentPadding,
                        null,
                        alignment,
                        null,
                        false,
                        null,
                        content,
                        composerImpl,
                        196608,
                        472,
                    )
                }
            }
            else -> {
                // Scaffold body: background, inner padding and pull-to-refresh around the list.
                val innerPadding = scope as x0.h0_2
                val composerImpl = composer as c1.t_2
                // When the low bits 6 of changed are zero, 4 or 2 is added depending on
                // g(innerPadding). For example, changed 0 with g true gives dirty 4.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composerImpl.g(innerPadding)) 4 else 2)
                } else {
                    changed
                }
                // Dirty equal to 18 under mask 0x13 (bits 0x10 and 0x02 set, 0x01 clear), with E()
                // true, leads only to V().
                if ((dirty and 0x13) == 18 && composerImpl.E()) {
                    composerImpl.V()
                } else {
                    val modifier = o1.r.b
                    composerImpl.b0(-2079281647)
                    val colors = composerImpl.k(ThemeLocals.LocalColors) as SunoColors
                    composerImpl.q(false)
                    val screenModifier = A1_2.C(
                        androidx.compose.foundation.a_2.c(modifier, colors.background, v1.N_2.a),
                        innerPadding,
                    ).m(androidx.compose.foundation.layout.d_2.c)
                    val paging = pagingHolder
                    // The indicator shows only while paging.d's value holds a Y4.F_2 in its a
                    // field and b() on paging.c's value is non-zero; if either fails it is hidden.
                    val isRefreshing = (paging.d.value as Y4.m_2).a is Y4.F_2 &&
                        (paging.c.value as Y4.D_2).b() != 0
                    composerImpl.b0(-597482081)
                    val pagingChanged = composerImpl.i(paging)
                    var refreshAction = composerImpl.P()
                    // RefreshAction, with 20 passed through as given, is rebuilt only when
                    // i(paging) is true or P() returned c1.n_2.a.
                    if (pagingChanged || refreshAction === c1.n_2.a) {
                        refreshAction = RefreshAction(paging, 20)
                        composerImpl.m0(refreshAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onRefresh = refreshAction as Function0<Unit>
                    composerImpl.q(false)
                    // The content passed here is a kind 0 instance, built with the list holder
                    // first and wrapped by k1.e_2.e under the constant 14388168.
                    ComposeHelpers.SunoPullToRefreshBox(
                        isRefreshing,
                        onRefresh,
                        screenModifier,
                        null,
                        false,
                        k1.e_2.e(
                            14388168,
                            ExploreScreenContent(
                                lazyListHolder,
                                paging,
                                viewModel,
                                onArtistClicked,
                                onPlaylistClicked,
                                onSongClicked,
                                onVideoClicked,
                                playerState,
                            ),
                            composerImpl,
                        ),
                        composerImpl,
                        196608,
                    )
                }
            }
        }
    }
}
