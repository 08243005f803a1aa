package analytics.hooks

/**
 * Marker type with no members, of the tracker that logs hook events.
 */
interface HookEventTracker
