package app.reflect.access;

import com.google.gson.internal.f_2;

import java.lang.reflect.AccessibleObject;

public abstract class AccessibleObjectHelper {
  // Pre-Java 9 runtimes can use setAccessible directly; newer ones need a different approach.
  public static final AccessibleObjectHelper IMPL =
      f_2.a < 9 ? new LegacyAccessibleObjectHelper() : new ModernAccessibleObjectHelper();

  /**
   * Implementations must make the member usable through reflection; which one runs is fixed once,
   * when the class loads.
   */
  public abstract void makeAccessible(AccessibleObject accessibleObject);
}
