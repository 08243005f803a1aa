package progress

/**
 * The animation handle ResetProgressEffect carries alongside the progress it resets. The effect
 * never reads it and nothing else names it, so it has no members.
 */
class ProgressAnimation
