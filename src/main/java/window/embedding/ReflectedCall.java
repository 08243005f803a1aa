package window.embedding;

import java.lang.reflect.Method;

/**
 * Immutable holder pairing a reflective Method with its receiver object and one arguments object,
 * all fixed at construction.
 */
public final class ReflectedCall {

    public final Method method;
    public final Object target;
    public final Object args;

    public ReflectedCall(Method method, Object target, Object args) {
        this.method = method;
        this.target = target;
        this.args = args;
    }
}
