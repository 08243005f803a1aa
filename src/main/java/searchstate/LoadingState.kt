package searchstate

/**
 * Loaded: nothing is in flight; LoadingMore: the next page of the shown results is in flight;
 * LoadingPage: a request that replaces what is shown is in flight.
 */
enum class LoadingState {
    Loaded,
    LoadingMore,
    LoadingPage,
}
