/*
 * Creates a fixed array of four separate ThreadLocal slots once, at class load, shared by all
 * callers through a static field.
 */
package time;

public abstract class ThreadLocalPool {
    public static final ThreadLocal[] threadLocals;

    static {
        ThreadLocal[] threadLocalArr = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            threadLocalArr[i] = new ThreadLocal();
        }
        threadLocals = threadLocalArr;
    }
}
