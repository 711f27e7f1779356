/*
 * Holds four style resource ids as int constants, referenced by these names.
 */
package app.resources.ids;

public final class StyleResIds {

    public static final int styleIdFirst = 2131886633;

    public static final int styleIdSecond = 2131886634;

    public static final int styleIdThird = 2131886635;

    public static final int styleIdFourth = 2131886639;
}
