package entrypoint

/**
 * Marks the Application as the injection target of the app component (see app.di.BaseApplication).
 */
interface ApplicationEntryPoint
