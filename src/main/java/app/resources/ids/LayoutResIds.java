/*
 * Holds three layout resource ids as int constants for lookup by name.
 */
package app.resources.ids;

public final class LayoutResIds {

    public static final int layoutIdFirst = 2131558576;

    public static final int layoutIdSecond = 2131558579;

    public static final int layoutIdThird = 2131558580;
}
