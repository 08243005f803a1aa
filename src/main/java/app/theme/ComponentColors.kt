/*
 * Holds the fixed colour values, one for each ComponentColorScheme field of the same name, so a
 * new field in the scheme needs a matching value here. Several states share a value: the
 * low-emphasis, tonal, transparent and icon low-emphasis contents and the speaker background all
 * use one light tone.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The component colour values AppTheme builds its ComponentColorScheme from: light content on
 * dark surfaces, with pressed and disabled states told apart.
 */
object ComponentColors {
    val border = Color(0xFF474040)
    val buttonHighEmphasisDisabledContent = Color(0xFFA3A3A3)
    val buttonHighEmphasisContent = Color(0xFF101012)
    val buttonLowEmphasisDisabledContent = Color(0xFF6A6A72)
    val buttonLowEmphasisContent = Color(0xFFF7F4EF)
    val buttonHighEmphasisPressedContent = Color(0xFF5B5B62)
    val buttonLowEmphasisPressedContent = Color(0xFFC2C2C1)
    /**
     * Containers are white with partial alpha. The pressed container's 0x33 alpha is higher than
     * the resting 0x1A, so a pressed button looks more opaque.
     */
    val buttonTonalLowEmphasisContainer = Color(0x1AFFFFFF)
    val buttonTonalLowEmphasisContent = Color(0xFFF7F4EF)
    val buttonTonalLowEmphasisPressedContainer = Color(0x33FFFFFF)
    val buttonTonalLowEmphasisPressedContent = Color(0xFFC2C2C1)
    val buttonTonalLowEmphasisContentContainer = Color(0x1AFFFFFF)
    /**
     * Alpha 0, so this container draws nothing behind the content.
     */
    val buttonTransparentContainer = Color(0x00000000)
    val buttonTransparentContent = Color(0xFFF7F4EF)
    val rippleTransparentContent = Color(0x33FFFFFF)
    val buttonIconInverseContent = Color(0xFF101012)
    val buttonIconInversePressedContent = Color(0xFF5B5B62)
    val buttonIconLowEmphasisContent = Color(0xFFF7F4EF)
    val buttonIconLowEmphasisContainer = Color(0x1AFFFFFF)
    val buttonIconLowEmphasisPressedContainer = Color(0x33FFFFFF)
    val speakerIconInverseBackground = Color(0xFFF7F4EF)
    val speakerIconInverseContent = Color(0xFF101012)
}
