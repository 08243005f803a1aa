package braze

/**
 * Braze in-app messages; bound once in the app component.
 */
class BrazeMessageManager
