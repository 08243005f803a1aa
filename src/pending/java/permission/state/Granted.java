package permission.state;

/**
 * Stateless granted permission status, exposed through one shared INSTANCE.
 */
public final class Granted implements PermissionStatus {
    public static final Granted INSTANCE = new Granted();
}
