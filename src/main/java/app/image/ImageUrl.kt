package app.image

import ui.model2.Url

/** The address of a picture to load (a song's cover, an avatar), as RemoteImage's model. */
@JvmInline
value class ImageUrl(val url: Url)
