package app.di2

/**
 * Entry point through which the Application's fields are injected; the app component implements
 * it, and [app.di.BaseApplication] fills the fields from the component's providers.
 */
interface AppInjector
