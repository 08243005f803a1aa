/*
 * Declares an empty marker interface with no methods for implementers to provide.
 */
package analytics.hooks;

public interface EventMarker {
}
