package slots

/**
 * Registry of the hooks feed's player slots; bound once in the app component.
 */
class PlayerSlotRegistry
