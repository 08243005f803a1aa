/*
 * Zero-argument action over the explore search view model. Kind 0 reports that the list was
 * scrolled to its end by sending OnScrollToEndOfList to onEvent and returns Fe.H_2.a. Every other
 * kind returns a pf.j_2: a songs lookup by the ids of clips currently generating, or a
 * SessionFlowAdapter when none are generating.
 */
package app.search;

import app.playback.SongGenerationState;
import app.upload.SessionFlowAdapter;
import com.calvazo.android.ui.screens.search.ExploreSearchScreenEvent;

import java.util.Collection;
import java.util.Set;

public final class ExploreScrollAction implements Ue.a_2 {
    public final int kind;
    public final ExploreSearchViewModel repository;

    public ExploreScrollAction(ExploreSearchViewModel repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ExploreSearchScreenEvent.OnScrollToEndOfList event = ExploreSearchScreenEvent.OnScrollToEndOfList.INSTANCE;
                this.repository.onEvent(event);
                return Fe.H_2.a;
            default:
                ExploreSearchViewModel viewModel = this.repository;
                pf.j_2 result;
                // The generation state is read once for the emptiness check and again for the
                // loop; for a set of two ids the loop calls A2.c_2.f twice, each time on the
                // previous result, before a single getSongsWithIds call.
                if (!((Collection) ((SongGenerationState) viewModel.songGenerationStateManager.state.getValue()).generatingClipIds).isEmpty()) {
                    // Joins the generating clip ids with commas
                    String ids = "";
                    for (String clipId : (Set<String>) ((SongGenerationState) viewModel.songGenerationStateManager.state.getValue()).generatingClipIds) {
                        ids = A2.c_2.f(ids, ",", clipId);
                    }
                    result = viewModel.feedService.getSongsWithIds(ids);
                } else {
                    result = new SessionFlowAdapter(null, 8);
                }

                return result;
        }
    }
}
