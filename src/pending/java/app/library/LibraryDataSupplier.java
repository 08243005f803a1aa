/*
 * Function0 that returns one of three values from a LibraryViewModel, chosen by kind. Kind 0
 * returns the media manager's isReady result. Kind 1 returns getFeedV2 called with 0 and the
 * model's liked and public filters. Any other kind returns a flow of songs for the clips still
 * being generated. The filters and the generation state are read on each invoke, so results follow
 * the model's current values.
 */
package app.library;

import app.playback.PlaybackController;
import app.playback.SongGenerationState;

import app.upload.SessionFlowAdapter;

import pf.Flow;

import com.calvazo.android.ui.screens.home.library.LibraryViewModel;

import java.util.Collection;
import java.util.Set;

import Ue.Function0;

public final class LibraryDataSupplier implements Function0 {

    public final int kind;
    public final LibraryViewModel libraryViewModel;

    public LibraryDataSupplier(LibraryViewModel libraryViewModel, int i) {
        this.kind = i;
        this.libraryViewModel = libraryViewModel;
    }

    @Override
    public final Object invoke() {
        Flow songsWithIds;
        switch (kind) {
            case 0 -> {
                return ((PlaybackController)this.libraryViewModel.mediaManager).isReady();
            }

            case 1 -> {
                return this.libraryViewModel.feedService.getFeedV2(0, this.libraryViewModel.likedFilter, this.libraryViewModel.publicFilter);
            }

            default -> {
                // An empty generating set skips getSongsWithIds and returns a SessionFlowAdapter
                // built with null and 8 instead.
                if (!((Collection<?>)((SongGenerationState)this.libraryViewModel.songGenerationStateManager.stateFlow.getValue()).generatingClipIds).isEmpty()) {
                    // Comma-joined list of the clip ids still being generated
                    String ids = "";
                    for (String next : (Set<String>)((SongGenerationState)this.libraryViewModel.songGenerationStateManager.stateFlow.getValue()).generatingClipIds) {
                        // Each id is added through A2.c_2.f together with a comma, building the
                        // string that getSongsWithIds receives.
                        ids = A2.c_2.f(ids, ",", next);
                    }
                    songsWithIds = this.libraryViewModel.feedService.getSongsWithIds(ids);
                } else {
                    songsWithIds = new SessionFlowAdapter(null, 8);
                }
                return songsWithIds;
            }
        }
    }
}
