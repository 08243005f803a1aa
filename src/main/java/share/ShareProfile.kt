package share

import android.content.Context
import android.content.Intent
import com.calvazo.android.R
import com.calvazo.android.ui.screens.home.profile.ProfileScreenState

/** Shares the profile's web link (the site's /@handle page) through the system's share chooser. */
fun shareProfile(context: Context, state: ProfileScreenState) {
    val link = "https://studio.example/@${state.userHandle.handle}"
    val send = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, link)
    }
    context.startActivity(
        Intent.createChooser(send, context.getString(R.string.profile_share)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
    )
}
