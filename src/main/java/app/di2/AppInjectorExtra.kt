package app.di2

/**
 * Entry point the app component implements for the components built from it (services and
 * retained activity scopes reach the app component through it).
 */
interface AppInjectorExtra
