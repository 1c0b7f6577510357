/*
 * Holds four int identifiers as compile-time constants, so callers copy the values in when
 * compiled and must be recompiled if one changes.
 */
package app.res;

public abstract class StringResIds {

    public static final int stringEntry5 = 2131820549;
    public static final int stringEntry513 = 2131821057;
    public static final int stringEntry525 = 2131821069;
    public static final int stringEntry526 = 2131821070;
}
