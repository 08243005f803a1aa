/*
 * Single-method source of a long timestamp, leaving its origin to implementations.
 */
package app.time;

public interface TimestampProvider {
    long getTimestamp();
}
