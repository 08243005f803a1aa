/*
 * Draws a playlist section as a full-width grid with a fixed number of rows and 12-unit spacing.
 * PlaylistGridContent fills the grid with the section, the row count and both click callbacks. The
 * body is skipped when the dirty mask test passes. Afterwards a SectionRestartLambda holding the
 * same arguments is attached to the scope.
 */
package explore.ui

import adaptive.AdaptiveLayouts
import grid.PlaylistGridContent
import restart.SectionRestartLambda
import app.names.PlaylistListSection

object ExploreSectionLayouts {
    /**
     * 0.5 × 12 = 6, so the horizontal padding applied below is 16 − 6 = 10.
     */
    val spacing: Float = 0.5f * 12f

    fun ArtistPlaylistSection(
        section: PlaylistListSection,
        onArtistClicked: (String) -> Unit,
        onPlaylistClicked: (String) -> Unit,
        composer: c1.o_2,
        changed: Int,
    ) {
        val composerImpl = composer as c1.t_2
        composerImpl.d0(1400622686)
        val sectionChanged = composerImpl.i(section)
        // Each input adds one pair of bits: 4 or 2 for section, 32 or 16 for onArtistClicked, and
        // 256 or 128 for onPlaylistClicked. A result of 146 under mask 0x93 (0x80 | 0x10 | 0x02),
        // with E() true, runs only V().
        if ((((if (sectionChanged) 4 else 2) or changed or
                (if (composerImpl.i(onArtistClicked)) 32 else 16) or
                (if (composerImpl.i(onPlaylistClicked)) 256 else 128)) and 0x93) == 146 &&
            composerImpl.E()
        ) {
            composerImpl.V()
        } else {
            // Wide screens show four rows, others two.
            val rows = if (!AdaptiveLayouts.isWideScreen(composerImpl)) 2 else 4
            x0.I_2.b(
                androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.d_2.v(
                        androidx.compose.foundation.layout.d_2.f(o1.r.b, 1.0f),
                        o1.c_2.j,
                        2,
                    ),
                    16 - spacing,
                    0.0f,
                    2,
                ),
                null,
                x0.j_2.g(12f),
                null,
                0,
                0,
                k1.e_2.e(
                    -474610023,
                    PlaylistGridContent(section, rows, onPlaylistClicked, onArtistClicked, 1),
                    composerImpl,
                ),
                composerImpl,
                1573254,
                58,
            )
        }
        // When u() returns a scope, it gets a SectionRestartLambda holding the original changed
        // value, the section and both callbacks.
        val scope = composerImpl.u()
        if (scope != null) {
            scope.d = SectionRestartLambda(changed, 26, section, onArtistClicked, onPlaylistClicked)
        }
    }
}
