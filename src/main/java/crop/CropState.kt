package crop

/**
 * The crop editor's waveform: not asked for yet, loading, or loaded with a crop range
 * (app.audio.crop.LoadedCropState).
 */
interface CropState

data object UnloadedCropState : CropState

data object LoadingCropState : CropState
