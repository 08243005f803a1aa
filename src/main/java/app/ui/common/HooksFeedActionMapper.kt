package app.ui.common

import app.ui.compose2.AssetEditAction
import app.ui.compose2.CreatorClickAction
import app.ui.compose2.HookFeedAction
import app.ui.compose2.RemixAction
import app.ui.compose2.ReusePromptAction
import com.calvazo.android.ui.screens.create.CreatePromptForm
import feed.FeedNavigationRequest
import feed.OpenCreate
import feed.OpenProfile
import feed.OpenShareEditor

/**
 * Turns a hooks feed's action into the navigation request its host handles (missing in the first
 * commit; its callers, CreateEventAdapter kinds 1 and 2, hand the result on to the host). Each maps
 * where the first commit's standalone-feed handler (DispatchLambda case 4) sends it: the share
 * editor, the creator's profile, create with the song as the remix's audio, create with the form.
 */
object HooksFeedActionMapper {
    fun toUiModel(action: HookFeedAction): FeedNavigationRequest = when (action) {
        is AssetEditAction -> OpenShareEditor(action.clipId.value)
        is CreatorClickAction -> OpenProfile(action.creatorHandle.handle)
        is RemixAction -> OpenCreate(CreatePromptForm(remixClipId = action.songId.value, task = action.task))
        is ReusePromptAction -> OpenCreate(action.promptForm)
    }
}
