/*
 * Holds one fixed integer constant, read through its value field.
 */
package app.res2;

public final class ResourceIdGroup2 {

    public static final int value = 2131165752;
}
