/*
 * Copies one User, possibly null, into several screen states, with each withUser setting only the
 * fields its own screen uses. Handles and image URLs are wrapped in UserHandle and ImageUrl when
 * present. Text fields turn null into an empty string, except on the explore screen, where they
 * stay null.
 */
package app.ui.compose2

import android.net.Uri
import app.profile.photo.ProfilePhoto
import app.profile.photo.ProfilePhotoSource
import app.ui.compose2.User
import com.calvazo.android.ui.screens.explore.ExploreScreenMVIState
import com.calvazo.android.ui.screens.home.library.LibraryScreenState
import com.calvazo.android.ui.screens.home.profile.edit.EditProfileScreenState
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedUiState
import com.calvazo.android.ui.screens.onboarding.add_profile_photo.OnboardingAddProfilePhotoScreenState
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleScreenState
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameScreenState
import ui.model2.ImageUrl
import ui.model2.UserHandle

/**
 * A null user clears the user and both wrapped initials, and sets the display name to an empty
 * string.
 */
fun EditProfileScreenState.withUser(user: User?) = copy(
    user = user,
    handleInitial = user?.handle?.let { UserHandle(it) },
    displayNameInitial = user?.displayName.orEmpty(),
    avatarUrlInitial = user?.avatarImageUrl?.let { ImageUrl(it) },
)

fun OnboardingUsernameHandleScreenState.withUser(user: User?) = copy(
    initialHandle = user?.handle.orEmpty(),
    originalUser = user,
)

fun OnboardingWhatsYourNameScreenState.withUser(user: User?) = copy(
    initialDisplayName = user?.displayName.orEmpty(),
    originalUser = user,
)

// Keeps an already chosen photo; otherwise falls back to the user's current avatar.
fun OnboardingAddProfilePhotoScreenState.withUser(user: User?) = copy(
    originalUser = user,
    photo = photo ?: user?.avatarImageUrl?.let {
        ProfilePhoto(Uri.parse(it), ProfilePhotoSource.Existing)
    },
    existingPhotoUrl = user?.avatarImageUrl?.let { ImageUrl(it) },
)

fun LibraryScreenState.withUser(user: User?) = copy(
    avatarUrl = user?.avatarImageUrl.orEmpty(),
)

fun ExploreScreenMVIState.withUser(user: User?) = copy(
    avatarUrl = user?.avatarImageUrl,
    username = user?.displayName,
)

/**
 * Only the handle is set here; all other feed fields keep their values.
 */
fun HooksFeedUiState.withUser(user: User?) = copy(
    userHandle = user?.handle?.let { UserHandle(it) },
)
