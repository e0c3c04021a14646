/*
 * Integer codes for compute targets: CPU, GPU and NPU are distinct powers of two, and AUTO is
 * zero.
 */
package ai.fxn.fxn.types;

public final class Acceleration {
    public static final int CPU = 1;
    public static final int GPU = 2;
    public static final int NPU = 4;
    public static final int AUTO = 0;
}
