package app.compat

/**
 * Stateless helper the app component is built with; the audio edit factory makes its own for the
 * WAV trimmer, which keeps it as its track index use case.
 */
class SupportHelper
