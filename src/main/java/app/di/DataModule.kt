package app.di

/**
 * Stateless data module the app component is built with; nothing reads from it.
 */
class DataModule
