package state;

import flow.MutableStateFlow;
import flow.StateFlows;

public final class FlagHolder {
    /**
     * Starts false; readers and writers share this one flow instance.
     */
    public final MutableStateFlow flag = StateFlows.create(false);
}
