/*
 * Memberless interface; BaseApplication casts the generated component to it before casting on to
 * AppComponent.
 */
package app.di;

public interface AppComponent2 {}
