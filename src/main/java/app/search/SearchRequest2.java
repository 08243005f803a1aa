package app.search;

/**
 * The event app.events.EventListener receives. Nothing in the first commit publishes one or reads
 * a member of it, so it carries nothing.
 */
public final class SearchRequest2 {
}
