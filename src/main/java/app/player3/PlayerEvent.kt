package app.player3

/**
 * What the player view model asks its screen to do once (sent on [PlayerViewModel._sharedEvents]).
 */
interface PlayerEvent
