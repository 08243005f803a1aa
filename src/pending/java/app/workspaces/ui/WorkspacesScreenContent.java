/*
 * Packs the arguments of one of three WorkspacesScreenKt composables so the call can be made later
 * as a two-argument function. Each constructor stores its parameters and fixes the variant. invoke
 * casts the fields back and calls WorkspacesScaffold, WorkspacesRoute or WorkspacesScreenHost with
 * the given composer. Several fields hold different types per variant, so the casts in invoke hold
 * only when the branch matches the constructor that filled the fields.
 */
package app.workspaces.ui;

import X0.H2_2;
import X0.i2_2;
import app.common.ScreenController;
import com.calvazo.android.ui.screens.create.text.CreateTextViewModel;
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesScreenKt;
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesScreenState;
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesViewModel;

// The fields are shared by three composable calls; the variant picks which one runs and how the fields are read.
public final class WorkspacesScreenContent implements Ue.n_2 {
    public final int variant;
    /**
     * Holds WorkspacesScreenState for variant 0 and WorkspacesViewModel for variants 1 and 2.
     */
    public final Object state;
    /**
     * Holds an Ue.k for variants 0 and 1 but the CreateTextViewModel for variant 2; variant 1
     * keeps that view model in onSort instead.
     */
    public final Object onCreate;
    public final H2_2 hostState;
    public final Ue.a_2 onRename;
    public final Ue.a_2 onDelete;
    public final Ue.a_2 onOpen;
    public final Ue.a_2 onRefresh;
    public final Ue.a_2 onSearch;
    /**
     * onSort, onToggle, onSelect and onClose are typed Object because variants 1 and 2 store a
     * CreateTextViewModel, ScreenController, i2_2 panel state or an Ue.k in them.
     */
    public final Object onSort;
    public final Object onToggle;
    public final Object onSelect;
    public final Object onClose;
    /**
     * Holds the o1.u_2 modifier only in variant 0. Variant 1 stores the onUpdate Ue.k here, and
     * variant 2 stores the ScreenController.
     */
    public final Object modifier;
    /**
     * changed and defaults are stored as given and adjusted only in invoke.
     */
    public final int changed;
    public final int defaults;

    public WorkspacesScreenContent(WorkspacesScreenState workspacesScreenState, Ue.k onCreate, H2_2 hostState,
            Ue.a_2 onRename, Ue.a_2 onDelete, Ue.a_2 onOpen, Ue.a_2 onRefresh, Ue.a_2 onSearch, Ue.a_2 onSort,
            Ue.a_2 onToggle, Ue.a_2 onSelect, Ue.a_2 onClose, o1.u_2 modifier, int changed, int defaults) {
        this.variant = 0;
        this.state = workspacesScreenState;
        this.onCreate = onCreate;
        this.hostState = hostState;
        this.onRename = onRename;
        this.onDelete = onDelete;
        this.onOpen = onOpen;
        this.onRefresh = onRefresh;
        this.onSearch = onSearch;
        this.onSort = onSort;
        this.onToggle = onToggle;
        this.onSelect = onSelect;
        this.onClose = onClose;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    public WorkspacesScreenContent(WorkspacesViewModel viewModel, CreateTextViewModel createTextViewModel,
            ScreenController controller, H2_2 hostState, Ue.a_2 onRename, Ue.a_2 onDelete, i2_2 panelState,
            Ue.k onCreate, Ue.a_2 onOpen, Ue.k onClose, Ue.k onUpdate, Ue.a_2 onRefresh, Ue.a_2 onSearch,
            int changed, int defaults) {
        this.variant = 1;
        this.state = viewModel;
        // createTextViewModel goes into onSort and controller into onToggle, and the variant 1
        // branch of invoke reads them back from those same fields.
        this.onSort = createTextViewModel;
        this.onToggle = controller;
        this.hostState = hostState;
        this.onRename = onRename;
        this.onDelete = onDelete;
        this.onSelect = panelState;
        this.onCreate = onCreate;
        this.onOpen = onOpen;
        this.onClose = onClose;
        // onUpdate is kept in modifier and the onClose Ue.k in onClose, matching the positions
        // from which WorkspacesRoute receives them in invoke.
        this.modifier = onUpdate;
        this.onRefresh = onRefresh;
        this.onSearch = onSearch;
        this.changed = changed;
        this.defaults = defaults;
    }

    public WorkspacesScreenContent(WorkspacesViewModel viewModel, CreateTextViewModel createTextViewModel,
            H2_2 hostState, i2_2 panelState, Ue.a_2 onRename, Ue.a_2 onDelete, Ue.a_2 onOpen, Ue.a_2 onRefresh,
            Ue.a_2 onSearch, Ue.a_2 onSort, ScreenController controller, Ue.a_2 onToggle, Ue.a_2 onSelect,
            int changed, int defaults) {
        this.variant = 2;
        this.state = viewModel;
        // Variant 2 uses a third mapping: createTextViewModel in onCreate, panelState in onClose
        // and controller in modifier.
        this.onCreate = createTextViewModel;
        this.hostState = hostState;
        this.onClose = panelState;
        this.onRename = onRename;
        this.onDelete = onDelete;
        this.onOpen = onOpen;
        this.onRefresh = onRefresh;
        this.onSearch = onSearch;
        this.onSort = onSort;
        this.modifier = controller;
        this.onToggle = onToggle;
        this.onSelect = onSelect;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.variant;
        c1.o_2 composer = (c1.o_2) obj;
        switch (kind) {
            // Variant 0 touches obj2 only through getClass, so a null throws NullPointerException
            // while the value itself is ignored. Variants 1 and 2 call intValue, with the same
            // effect on null, and a non-Integer argument fails the cast first.
            case 0:
                {
                    ((Integer) obj2).getClass();
                    // The stored changed value has its lowest bit set before c1.b_2.F: changed 4
                    // becomes 5, and 5 stays 5.
                    int updatedChanged = c1.b_2.F(this.changed | 1);
                    o1.u_2 modifier = (o1.u_2) this.modifier;
                    // Variant 0 passes defaults as stored, while variants 1 and 2 also run it
                    // through c1.b_2.F.
                    int defaults = this.defaults;
                    WorkspacesScreenKt.WorkspacesScaffold((WorkspacesScreenState) this.state, (Ue.k) this.onCreate,
                            this.hostState, this.onRename, this.onDelete, this.onOpen, this.onRefresh, this.onSearch,
                            (Ue.a_2) this.onSort, (Ue.a_2) this.onToggle, (Ue.a_2) this.onSelect,
                            (Ue.a_2) this.onClose, modifier, composer, updatedChanged, defaults);
                    return Fe.H_2.a;
                }
            case 1:
                {
                    ((Integer) obj2).intValue();
                    int updatedChanged = c1.b_2.F(this.changed | 1);
                    int updatedDefaults = c1.b_2.F(this.defaults);
                    WorkspacesScreenKt.WorkspacesRoute((WorkspacesViewModel) this.state,
                            (CreateTextViewModel) this.onSort, (ScreenController) this.onToggle, this.hostState,
                            this.onRename, this.onDelete, (i2_2) this.onSelect, (Ue.k) this.onCreate, this.onOpen,
                            (Ue.k) this.onClose, (Ue.k) this.modifier, this.onRefresh, this.onSearch, composer,
                            updatedChanged, updatedDefaults);
                    return Fe.H_2.a;
                }
            default:
                {
                    ((Integer) obj2).intValue();
                    int updatedChanged = c1.b_2.F(this.changed | 1);
                    int updatedDefaults = c1.b_2.F(this.defaults);
                    WorkspacesScreenKt.WorkspacesScreenHost((WorkspacesViewModel) this.state,
                            (CreateTextViewModel) this.onCreate, this.hostState, (i2_2) this.onClose, this.onRename,
                            this.onDelete, this.onOpen, this.onRefresh, this.onSearch, (Ue.a_2) this.onSort,
                            (ScreenController) this.modifier, (Ue.a_2) this.onToggle, (Ue.a_2) this.onSelect,
                            composer, updatedChanged, updatedDefaults);
                    return Fe.H_2.a;
                }
        }
    }
}
