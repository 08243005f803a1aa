package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of the shared buttons and icons, one per component state; AppTheme provides one set
 * through LocalComponentColors.
 */
class ComponentColorScheme(
    val border: Color,
    val buttonHighEmphasisDisabledContent: Color,
    val buttonHighEmphasisContent: Color,
    val buttonLowEmphasisDisabledContent: Color,
    val buttonLowEmphasisContent: Color,
    val buttonHighEmphasisPressedContent: Color,
    val buttonLowEmphasisPressedContent: Color,
    val buttonTonalLowEmphasisContainer: Color,
    val buttonTonalLowEmphasisContent: Color,
    val buttonTonalLowEmphasisPressedContainer: Color,
    val buttonTonalLowEmphasisPressedContent: Color,
    val buttonTonalLowEmphasisContentContainer: Color,
    val buttonTransparentContainer: Color,
    val buttonTransparentContent: Color,
    val rippleTransparentContent: Color,
    val buttonIconInverseContent: Color,
    val buttonIconInversePressedContent: Color,
    val buttonIconLowEmphasisContent: Color,
    val buttonIconLowEmphasisContainer: Color,
    val buttonIconLowEmphasisPressedContainer: Color,
    val speakerIconInverseBackground: Color,
    val speakerIconInverseContent: Color
)
