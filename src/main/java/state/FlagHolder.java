/*
 * Holds one MutableStateFlow flag whose initial value is false.
 */
package state;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FlagHolder {
    public final MutableStateFlow flag = StateFlowKt.MutableStateFlow(false);
}
