/*
 * Abstract base with no members of its own, for classes that implement the Kotlin one-argument
 * function interface.
 */
package app.ui.lambdas;

import kotlin.jvm.functions.Function1;

public abstract class SlotItem implements Function1 {}
