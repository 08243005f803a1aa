package app.names;

/**
 * Any item that exposes a display name through getName.
 */
public interface NamedItem {
    String getName();
}
