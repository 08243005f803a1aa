package app.feed2

/**
 * Where the explore feed loads its next page from: the standard discover feed or, once that runs
 * dry, the basic genre feed ([StandardFeed], [BasicGenreFeed]).
 */
interface LoadSource
