/*
 * Reducer that copies the session's current user into screen state: the whole user for the
 * comments sheet, and only its id (null when there is no user) for the playlist screen.
 */
package app.ui.state

import app.session.config.UserSessionConfiguration
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetState
import com.calvazo.android.ui.screens.playlist.PlaylistScreenState

class UserStateLambda(private val userHolder: UserSessionConfiguration, private val cc: Int) : (Any?) -> Any? {

	override fun invoke(p: Any?): Any? = when (cc) {
		0-> (p as CommentsBottomSheetState).copy(user = userHolder.user)

		else -> (p as PlaylistScreenState).copy(
			viewerId = userHolder.user?.id
		)
	}
}
