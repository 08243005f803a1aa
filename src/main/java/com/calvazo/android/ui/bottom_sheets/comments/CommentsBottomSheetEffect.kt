/*
 * Base type for the comments bottom sheet's effects, tagged with the CommentsBottomSheet screen;
 * it declares no subtypes.
 */
package com.calvazo.android.ui.bottom_sheets.comments

import app.mvi.TrackedEffect

sealed class CommentsBottomSheetEffect : TrackedEffect(
    screen = "CommentsBottomSheet",
) {

}
