/*
 * Holds static shared objects: its own single instance, the default SearchRequest2 mode and one
 * StatusSuspendLambdaUpload registry, each created once when the class initializes.
 */
package core.dispatch;

public final class SharedInstances {
    public static final SharedInstances instance = new SharedInstances();
    public static final SearchRequest2 defaultMode = SearchRequest2.DEFAULT;
    public static final StatusSuspendLambdaUpload registry = new StatusSuspendLambdaUpload();
}
