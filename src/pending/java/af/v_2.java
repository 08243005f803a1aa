/*
 * Describes a type use by its arguments, its classifier and whether it is marked nullable.
 */
package af;

import java.util.List;

public interface v_2 extends a_2 {
    List getArguments();

    d_2 getClassifier();

    boolean isMarkedNullable();
}
