/*
 * Each static field is built once, when the class initializes, by pairing a singleton slot or icon
 * lambda with false and a fixed integer.
 */
package profile;

import lambdas.ComposableLambda;

// Cached composable lambdas used by the profile screens.
public abstract class ProfileComposables {

  public static final ComposableLambda firstSlot;

  public static final ComposableLambda secondSlot;

  public static final ComposableLambda thirdSlot;

  public static final ComposableLambda secondaryIcon;

  public static final ComposableLambda primaryIcon;

  static {
    ProfileSlotLambda first = ProfileSlotLambda.FIRST;
    firstSlot = new ComposableLambda(first, false, -1521367076);
    ProfileSlotLambda second = ProfileSlotLambda.SECOND;
    secondSlot = new ComposableLambda(second, false, -713307146);
    ProfileSlotLambda third = ProfileSlotLambda.THIRD;
    thirdSlot = new ComposableLambda(third, false, -524364873);
    // Reading this constant loads ProfileIconLambda, whose own initializer creates both icon
    // instances, so these holders wrap the same objects that any other user of those constants
    // sees.
    ProfileIconLambda secondary = ProfileIconLambda.SECONDARY_ICON;
    secondaryIcon = new ComposableLambda(secondary, false, -1908191585);
    ProfileIconLambda primary = ProfileIconLambda.PRIMARY_ICON;
    primaryIcon = new ComposableLambda(primary, false, 2063676488);
  }
}
