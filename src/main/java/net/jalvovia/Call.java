/*
 * Marker interface for calls that only adds Cloneable, with no methods of its own.
 */
package net.jalvovia;

public interface Call extends Cloneable {
}
