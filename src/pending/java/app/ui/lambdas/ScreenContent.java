/*
 * Captures every argument of one of two large composable calls so the call can be replayed through
 * invoke with only a composer. Id 0 calls C3.c_2.c with library-screen arguments, and id 1 calls
 * AppHelpers.UsageSection with usage and credit texts. Both constructors fill the same generic
 * fields, so what first through seventh hold depends on $classId.
 */
package app.ui.lambdas;

import r0.s0_2;

import app.common.AppHelpers;

import x0.j0_2;

public final class ScreenContent implements Ue.n_2 {
    public final int $classId;
    public final o1.u_2 uiState;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean enabled;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Fe.g_2 callback;
    public final int changed;
    public final int forceBits;

    /**
     * Always sets id 0. first to seventh receive the screen arguments in order, skipping enabled,
     * which takes the boolean.
     */
    public ScreenContent(o1.u_2 uiState, a0_2 uiState2, f_2 libraryScreenActions, j0_2 cachedSamples, t0.I_2 screenContent, boolean uiState3, s0_2 reducer, x0.i_2 pauseReason, x0.f_2 contextQueue, Ue.k onSettingsToggle, int changed, int forceBits) {
        this.$classId = 0;
        this.uiState = uiState;
        this.first = uiState2;
        this.second = libraryScreenActions;
        this.third = cachedSamples;
        this.fourth = screenContent;
        this.enabled = uiState3;
        this.fifth = reducer;
        this.sixth = pauseReason;
        this.seventh = contextQueue;
        this.callback = onSettingsToggle;
        this.changed = changed;
        this.forceBits = forceBits;
    }

    /**
     * Always sets id 1. enabled is taken from the fifth parameter and fourth from the sixth, so
     * the fields do not follow the parameter order. invoke reads them back in UsageSection's
     * order.
     */
    public ScreenContent(o1.u_2 uiState, String statsPlays, String creditsSpent, String usageReset, boolean creditsExpanded, df.b_2 initialDelayMs, df.b_2 screenContent, Ue.a_2 credits, Ue.a_2 onToggleCredits, Ue.a_2 onRefreshUsage, int label, int onSubscriptionClick) {
        this.$classId = 1;
        this.uiState = uiState;
        this.first = statsPlays;
        this.second = creditsSpent;
        this.third = usageReset;
        this.enabled = creditsExpanded;
        this.fourth = initialDelayMs;
        this.fifth = screenContent;
        this.sixth = credits;
        this.seventh = onToggleCredits;
        this.callback = onRefreshUsage;
        this.changed = label;
        this.forceBits = onSubscriptionClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        c1.o_2 composer = (c1.o_2) p1;
        // Both branches compute flags from changed | 1, so a stored changed of 4 is passed as
        // c1.b_2.F(5).
        int changedFlags = c1.b_2.F(this.changed | 1);
        switch (this.$classId) {
            case 0:
                a0_2 uiState4 = (a0_2) this.first;
                f_2 libraryScreenActions = (f_2) this.second;
                Ue.k onSettingsToggle = (Ue.k) this.callback;
                // forceBits goes through c1.b_2.F here but is passed unchanged in the other
                // branch.
                C3.c_2.c(this.uiState, uiState4, libraryScreenActions, (j0_2) this.third, (t0.I_2) this.fourth, this.enabled, (s0_2) this.fifth, (x0.i_2) this.sixth, (x0.f_2) this.seventh, onSettingsToggle, composer, changedFlags, c1.b_2.F(this.forceBits));
                return Fe.H_2.a;
            // Covers id 1 and any other id. A non-String value in first, second or third fails on
            // the casts below.
            default:
                Ue.a_2 credits = (Ue.a_2) this.sixth;
                Ue.a_2 onToggleCredits = (Ue.a_2) this.seventh;
                Ue.a_2 onRefreshUsage = (Ue.a_2) this.callback;
                AppHelpers.UsageSection(this.uiState, (String) this.first, (String) this.second, (String) this.third, this.enabled, (df.b_2) this.fourth, (df.b_2) this.fifth, credits, onToggleCredits, onRefreshUsage, composer, changedFlags, this.forceBits);
                return Fe.H_2.a;
        }
    }
}
