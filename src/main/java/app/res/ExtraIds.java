/*
 * Holds two further resource IDs as constants that callers inline.
 */
package app.res;

/**
 * Generated resource identifiers.
 */
public final class ExtraIds {

   public static final int extraA = 2131558581;
   public static final int extraB = 2131558584;
}
