/*
 * Empty interface with no methods; implementing it only gives a class this type.
 */
package transform;

public interface TransformMarker {
}
