/*
 * Bundles the arguments of one of four composable screens and, when invoked with a composer and an
 * Integer, calls that screen with them. Each constructor fixes kind (0 explore search screen, 1
 * search results pager, 2 shortcut carousel, 3 library screen) and stores its arguments into the
 * same generic fields, so a field's meaning depends on kind. invoke switches on kind, casts each
 * field back to the type that constructor stored, and passes a value from c1.b_2.F with a
 * per-screen constant as the final argument.
 */
package app.search;

import carousel.ShortcutCarouselKt;
import com.calvazo.android.ui.screens.home.library.LibraryScreenKt;
import com.calvazo.android.ui.screens.home.library.LibraryViewModel;
import com.calvazo.android.ui.screens.hooks.shortcut_carousel.ShortcutCarouselViewModel;
import com.calvazo.android.ui.screens.search.ExploreSearchScreenState;

import x0.h0_2;

public final class ExploreScreenContent implements Ue.n_2 {
    /**
     * Holds 0 to 3, set only by the constructors; invoke treats every value other than 0, 1 and 2
     * as the library screen.
     */
    public final int kind;
    public final Object owner;
    public final Ue.k onFirst;
    public final Object stateHolder;
    public final Ue.k onSecond;
    public final Object onThird;
    public final Object onFourth;
    public final Object content;
    public final Object action;

    /**
     * Kind 0: each field holds the ExploreSearchScreen argument of the same position, owner first
     * and action last.
     */
    public ExploreScreenContent(ExploreSearchViewModel owner, Ue.k onFirst, Ue.a_2 stateHolder, Ue.k onSecond, Ue.k onThird, Ue.k onFourth, Ue.n_2 content, Ue.a_2 action, int tag) {
        this.kind = 0;
        this.owner = owner;
        this.onFirst = onFirst;
        this.stateHolder = stateHolder;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.content = content;
        this.action = action;
    }

    /**
     * Kind 3: the library screen's three leading Ue.a_2 arguments go to stateHolder, action and
     * onThird, and its last one to onFourth, which is the order the default case reads them back
     * in.
     */
    public ExploreScreenContent(LibraryViewModel owner, Ue.a_2 stateHolder, Ue.a_2 action, Ue.a_2 onThird, Ue.k onFirst, Ue.k onSecond, Ue.n_2 content, Ue.a_2 onFourth, int tag) {
        this.kind = 3;
        this.owner = owner;
        this.stateHolder = stateHolder;
        this.action = action;
        this.onThird = onThird;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.content = content;
        this.onFourth = onFourth;
    }

    /**
     * Kind 2: onThird holds a C.l_2, onFourth an o1.u_2 and content an h0_2, so these fields do
     * not hold callbacks of the types their names suggest.
     */
    public ExploreScreenContent(ShortcutCarouselViewModel owner, C.l_2 onThird, Ue.k onFirst, Ue.k onSecond, Ue.a_2 stateHolder, Ue.a_2 action, o1.u_2 onFourth, h0_2 content, int tag) {
        this.kind = 2;
        this.owner = owner;
        this.onThird = onThird;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.stateHolder = stateHolder;
        this.action = action;
        this.onFourth = onFourth;
        this.content = content;
    }

    /**
     * Kind 1: stateHolder holds the ExploreSearchScreenState, action the o1.u_2 and content the
     * SearchSources, matching the casts in case 1.
     */
    public ExploreScreenContent(hf.a_2 owner, ExploreSearchScreenState stateHolder, Ue.k onFirst, Ue.k onSecond, Ue.k onThird, Ue.k onFourth, o1.u_2 action, SearchSources content, int tag) {
        this.kind = 1;
        this.owner = owner;
        this.stateHolder = stateHolder;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.action = action;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            // The casts here must match the kind 0 constructor; reassigning a field there without
            // changing this case makes invoke throw ClassCastException.
            case 0: {
                c1.o_2 composer_1 = (c1.o_2) composer;
                ((Integer) changed).intValue();
                int changed_1 = c1.b_2.F(1);
                Ue.n_2 content = (Ue.n_2) this.content;
                Ue.a_2 action = (Ue.a_2) this.action;
                ExploreSearchScreenKt.ExploreSearchScreen((ExploreSearchViewModel) owner, this.onFirst, (Ue.a_2) stateHolder, this.onSecond, (Ue.k) onThird, (Ue.k) onFourth, content, action, composer_1, changed_1);
                return Fe.H_2.a;
            }
            case 1: {
                c1.o_2 composer_2 = (c1.o_2) composer;
                ((Integer) changed).intValue();
                int changed_2 = c1.b_2.F(1572871);
                ExploreSearchScreenState stateHolder = (ExploreSearchScreenState) this.stateHolder;
                o1.u_2 modifier = (o1.u_2) this.action;
                SearchSources sources = (SearchSources) this.content;
                ExploreSearchScreenKt.SearchResultsPager((hf.a_2) owner, stateHolder, this.onFirst, this.onSecond, (Ue.k) onThird, (Ue.k) onFourth, modifier, sources, composer_2, changed_2);
                return Fe.H_2.a;
            }
            case 2: {
                c1.o_2 composer_3 = (c1.o_2) composer;
                ((Integer) changed).intValue();
                int changed_3 = c1.b_2.F(12582913);
                C.l_2 theme = (C.l_2) this.onThird;
                o1.u_2 modifier = (o1.u_2) this.onFourth;
                h0_2 paddingValues = (h0_2) this.content;
                ShortcutCarouselKt.ShortcutCarousel((ShortcutCarouselViewModel) owner, theme, this.onFirst, this.onSecond, (Ue.a_2) stateHolder, (Ue.a_2) this.action, modifier, paddingValues, composer_3, changed_3);
                return Fe.H_2.a;
            }
            default: {
                c1.o_2 composer_4 = (c1.o_2) composer;
                ((Integer) changed).intValue();
                int changed_4 = c1.b_2.F(1);
                Ue.n_2 content = (Ue.n_2) this.content;
                Ue.a_2 modifier = (Ue.a_2) this.onFourth;
                LibraryScreenKt.LibraryScreen((LibraryViewModel) owner, (Ue.a_2) stateHolder, (Ue.a_2) this.action, (Ue.a_2) this.onThird, this.onFirst, this.onSecond, content, modifier, composer_4, changed_4);
                return Fe.H_2.a;
            }
        }
    }
}
