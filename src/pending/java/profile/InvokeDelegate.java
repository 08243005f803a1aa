/*
 * Wraps a Function0 so that invoking it runs that action and yields Unit, dropping whatever the
 * action returned.
 */
package profile;

import functions.Function0;

import lang.Unit;

// Every variant simply forwards to the wrapped action.
public final class InvokeDelegate implements Function0 {

  /**
   * Only picks a branch. Values outside 0 to 24, negatives included, land in default, which makes
   * the same call, so no int value changes the outcome.
   */
  public final int variant;

  /**
   * A null action fails with NullPointerException on the first invoke, not at construction.
   */
  public final Function0 action;

  /**
   * Takes the action first and the variant second, the reverse of ForwardingCallback and
   * ValueCallback in ProfileScreenComposable, which take the int first.
   */
  public InvokeDelegate(Function0 action, int variant) {
    this.variant = variant;
    this.action = action;
  }

  @Override
  public final Object invoke() {
    switch (variant) {
      case 0:
        {
          // Any exception thrown by the action reaches the caller of invoke unchanged.
          action.invoke();
          // Unit is returned even when the action yields a value. For example, a wrapped
          // ProfileClickAction with action 0 returns the playback's current value, and that value
          // would be dropped here.
          return Unit.INSTANCE;
        }
      case 1:
        {
          action.invoke();
          return Unit.INSTANCE;
        }
      case 2:
        {
          action.invoke();
          return Unit.INSTANCE;
        }
      case 3:
        {
          action.invoke();
          return Unit.INSTANCE;
        }
      case 4:
        {
          action.invoke();
          return Unit.INSTANCE;
        }
      case 5:
        {
          action.invoke();
          return Unit.INSTANCE;
        }
      case 6:
        {
          action.invoke();
          return Unit.INSTANCE;
        }
      case 7:
        {
          action.invoke();
          return Unit.INSTANCE;
        }
      case 8:
        {
          action.invoke();
          return Unit.INSTANCE;
        }
      case 9:
        {
          action.invoke();
          return Unit.INSTANCE;
        }
      case 10:
        {
          action.invoke();
          return Unit.INSTANCE;
        }
      case 11:
        {
          action.invoke();
          return Unit.INSTANCE;
        }
      case 12:
        {
          action.invoke();
          return Unit.INSTANCE;
        }
      case 13:
        {
          action.invoke();
          return Unit.INSTANCE;
        }
      case 14:
        {
          action.invoke();
          return Unit.INSTANCE;
        }
      case 15:
        {
          action.invoke();
          return Unit.INSTANCE;
        }
      case 16:
        {
          action.invoke();
          return Unit.INSTANCE;
        }
      case 17:
        {
          action.invoke();
          return Unit.INSTANCE;
        }
      case 18:
        {
          action.invoke();
          return Unit.INSTANCE;
        }
      case 19:
        {
          action.invoke();
          return Unit.INSTANCE;
        }
      case 20:
        {
          action.invoke();
          return Unit.INSTANCE;
        }
      case 21:
        {
          action.invoke();
          return Unit.INSTANCE;
        }
      case 22:
        {
          action.invoke();
          return Unit.INSTANCE;
        }
      case 23:
        {
          action.invoke();
          return Unit.INSTANCE;
        }
      case 24:
        {
          action.invoke();
          return Unit.INSTANCE;
        }
      default:
        {
          action.invoke();
          return Unit.INSTANCE;
        }
    }
  }
}
