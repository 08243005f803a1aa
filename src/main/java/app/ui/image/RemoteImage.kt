package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.image.ImageUrl
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter

/**
 * A picture loaded from the network: the placeholder shows while it loads, the error painter when
 * it fails or there is no address. The model is an [ImageUrl] or anything the image loader takes.
 */
@Composable
fun RemoteImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
) {
    AsyncImage(
        model = (model as? ImageUrl)?.url?.url ?: model,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        fallback = error,
        onSuccess = onSuccess,
        contentScale = ContentScale.Crop,
    )
}
