/*
 * Describes a callable invoked with positional or name-keyed arguments, exposing its name,
 * parameters, return type, visibility and modifier flags.
 */
package af;

import java.util.List;
import java.util.Map;

public interface b_2 extends a_2 {
    Object call(Object... args);

    Object callBy(Map args);

    String getName();

    List getParameters();

    v_2 getReturnType();

    List getTypeParameters();

    A_2 getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
