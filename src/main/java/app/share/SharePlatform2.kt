package app.share

/**
 * Where a share goes: a link target ([ShareTarget] and its kinds) or the generated video
 * ([VideoSharePlatform]).
 */
interface SharePlatform2
