package com.calvazo.android.ui.screens.home.profile

/** Wraps a [Throwable] into a [ProfileScreenEvent.Error.GenericError]. */
val genericErrorFactory: (Throwable) -> ProfileScreenEvent = ProfileScreenEvent.Error::GenericError
