/*
 * Holds two fixed integer constants, named firstValue and secondValue.
 */
package app.res2;

public final class ResourceIdGroup5 {

    public static final int firstValue = 2131886625;

    public static final int secondValue = 2131886640;
}
