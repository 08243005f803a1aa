/*
 * Function0 that reads one value from a z0.r state, the variant chosen by $$type. Cases 0 to 3, 6
 * and 7 return the negation of d(). Case 4 returns e.b.j(), and case 5 returns that value raised
 * by one past the offset threshold. Any other variant reports whether the last entry of h().k has
 * index n - 1.
 */
package app.workspaces.ui;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class StateChecker implements Function0 {
   public final int $$type;
   public final z0.r $state;

   public StateChecker(z0.r state, int type) {
      this.$$type = type;
      this.$state = state;
   }

   @Override
   public final Object invoke() {
      Object result;
      z0.r state;
      switch(this.$$type) {
      case 0:
         result = Boolean.valueOf(!this.$state.d());
         break;
      case 1:
         result = Boolean.valueOf(!this.$state.d());
         break;
      case 2:
         result = Boolean.valueOf(!this.$state.d());
         break;
      case 3:
         result = Boolean.valueOf(!this.$state.d());
         break;
      case 4:
         result = this.$state.e.b.j();
         break;
      case 5:
         state = this.$state;
         // Example: e.b.j() of 3 with e.c.j() of 150 gives 4, while an offset of exactly 120 keeps
         // 3.
         int scrollValue = state.e.b.j();
         // Past 120 px of scroll offset the next item counts as the current one.
         result = state.e.c.j() > 120 ? scrollValue + 1 : scrollValue;
         break;
      case 6:
         result = Boolean.valueOf(!this.$state.d());
         break;
      case 7:
         result = Boolean.valueOf(!this.$state.d());
         break;
      default:
         z0.j_2 layoutInfo = this.$state.h();
         z0.e_2 lastItem = (z0.e_2) Ge.w_2.I0((List) layoutInfo.k);
         // A null last entry gives false. With n at 20, a last entry whose a is 19 gives true.
         result = lastItem != null ? ((z0.k) lastItem).a == layoutInfo.n - 1 : false;
      }

      return result;
   }
}
