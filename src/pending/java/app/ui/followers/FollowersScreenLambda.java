/*
 * Stores the arguments of one FollowListScreenKt.followListContent call and replays them when
 * invoked with a composer and a change value. The constructor only copies its twelve values into
 * final fields. invoke casts the composer, ignores the incoming change value, rebuilds the change
 * flags from the stored flags, forwards everything and returns H_2.a. Because every field is
 * final, each call of invoke sends the same arguments.
 */
package app.ui.followers;

import Fe.H_2;

import Ue.a_2;
import Ue.k;
import Ue.n_2;

import X0.H2_2;

import c1.o_2;

import o1.u_2;

import z0.r;

import com.calvazo.android.ui.screens.home.profile.followers.FollowListScreenKt;

public final class FollowersScreenLambda implements n_2 {
    public final ScreenType screenState;
    public final boolean isLoading;
    public final boolean isRefreshing;
    public final boolean isEmpty;
    public final gf.b_2 listFilter;
    public final H2_2 scrollState;
    public final r resources;
    public final a_2 onFollowClick;
    public final a_2 onUserClick;
    public final k onBack;
    public final u_2 colorScheme;
    public final int flags;

    public FollowersScreenLambda(ScreenType screenState, boolean isLoading, boolean isRefreshing, boolean isEmpty, gf.b_2 listFilter, H2_2 scrollState, r resources, a_2 onFollowClick, a_2 onUserClick, k onBack, u_2 colorScheme, int flags) {
        this.screenState = screenState;
        this.isLoading = isLoading;
        this.isRefreshing = isRefreshing;
        this.isEmpty = isEmpty;
        this.listFilter = listFilter;
        this.scrollState = scrollState;
        this.resources = resources;
        this.onFollowClick = onFollowClick;
        this.onUserClick = onUserClick;
        this.onBack = onBack;
        this.colorScheme = colorScheme;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A composer that is not an o_2 makes this cast throw ClassCastException before anything
        // is rendered.
        o_2 composer2 = (o_2) composer;
        ((Number) changed).intValue();
        // Bit 0 is forced on before b_2.F, so stored flags of 6 (binary 110) are passed in as 7
        // (binary 111).
        int $changed = c1.b_2.F(this.flags | 1);
        k onBack = this.onBack;
        u_2 colorScheme = this.colorScheme;
        // The order here must follow followListContent's parameter list exactly, with the composer
        // and rebuilt flags last; swapping the two a_2 callbacks would still compile but would
        // swap follow and user clicks.
        FollowListScreenKt.followListContent(screenState, isLoading, isRefreshing, isEmpty, listFilter, scrollState, resources, onFollowClick, this.onUserClick, onBack, colorScheme, composer2, $changed);
        return H_2.a;
    }
}
