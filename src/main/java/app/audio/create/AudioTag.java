/*
 * Declares an empty interface with no methods, so implementing it adds no behaviour.
 */
package app.audio.create;

public interface AudioTag {
}
