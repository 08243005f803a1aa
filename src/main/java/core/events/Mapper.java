/*
 * Turns a response object into another object; both the input and the result are untyped.
 */
package core.events;

public interface Mapper {
    public Object apply(Object response);
}
