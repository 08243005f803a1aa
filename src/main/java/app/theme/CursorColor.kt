package app.theme

import androidx.compose.ui.graphics.Color

/** The text cursor of the sign-in fields: a mid grey, so it reads on the light and the dark page. */
val CursorColor: Color = Color(0xFF8E8E93)
