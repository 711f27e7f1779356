/*
 * Holds two drawable resource IDs as int constants that callers inline.
 */
package app.res;

/**
 * Generated resource identifiers.
 */
public final class DrawableIds {

    public static final int drawableA = 2131231060;
    public static final int drawableB = 2131231061;
}
