/*
 * Adapts a filter chip tap on the workspaces screen to a no-argument callback: each call reads the
 * captured filter's parameter name at that moment and sends it as
 * WorkspacesScreenEvent.OnFilterToggled.
 */
package com.calvazo.android.ui.screens.home.workspaces;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.workspaces.ui.FilterItem;

public final class FilterToggledAction implements Function0 {

    public final Function1 onEvent;
    public final FilterItem filterState;

    public FilterToggledAction(Function1 function1, FilterItem filterItem) {
        this.onEvent = function1;
        this.filterState = filterItem;
    }

    @Override
    public final Object invoke() {
        this.onEvent.invoke(new WorkspacesScreenEvent.OnFilterToggled(this.filterState.getParameterName()));
        return Unit.INSTANCE;
    }
}
