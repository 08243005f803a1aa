/*
 * Empty marker interface with no members; types that implement it gain no behavior.
 */
package app.home;

public interface ScreenMarker {}
