package effects

/**
 * The platform the app's one-off UI effects run on; bound once in the app component.
 */
class EffectPlatform
