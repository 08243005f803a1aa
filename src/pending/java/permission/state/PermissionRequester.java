package permission.state;

/**
 * Exposes the current permission status and a way to start a request.
 */
public interface PermissionRequester {
    PermissionStatus getState();

    void launch();
}
