package com.calvazo.android.ui.screens.create.text

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CreateTextStateTest {
    @Test
    fun createButtonFollowsTheFormLimits() {
        // Simple mode: any description up to 200 characters, whitespace counts.
        assertFalse(CreateTextState().isBottomButtonEnabled)
        assertTrue(CreateTextState(songDescriptionInput = " ").isBottomButtonEnabled)
        assertFalse(CreateTextState(songDescriptionInput = "x".repeat(201)).isBottomButtonEnabled)

        // Custom mode: lyrics or a style is enough; over-long lyrics block only with vocals on.
        val custom = CreateTextState(isCustom = true)
        assertFalse(custom.isBottomButtonEnabled)
        assertTrue(custom.copy(styleInput = "rock").isBottomButtonEnabled)
        assertFalse(custom.copy(styleInput = "x".repeat(201)).isBottomButtonEnabled)
        val longLyrics = custom.copy(lyricsInput = "x".repeat(3001))
        assertFalse(longLyrics.isBottomButtonEnabled)
        assertTrue(longLyrics.copy(isInstrumental = true, styleInput = "rock").isBottomButtonEnabled)
    }
}
