/*
 * Holds two string resource ids as int constants.
 */
package app.resources.ids;

public final class StringResIds {

    public static final int stringIdFirst = 2131952177;

    public static final int stringIdSecond = 2131952189;
}
