package hooks

import B3.d0_2

/**
 * Keeps a reference to the player so it can be passed on as one value.
 */
class PlayerHolder(val player: d0_2)
