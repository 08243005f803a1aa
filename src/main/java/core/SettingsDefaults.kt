package core

/**
 * Default values of the app settings; bound once in the app component.
 */
class SettingsDefaults
