/*
 * Builds, once on class load, an int table indexed by the ordinals of the enum from
 * enums.EnumValues.values(9). Ordinals 0 and 1 map to 1 and 2, ordinal 6 maps to 3, ordinals 2 to
 * 5 map to 4 to 7, and ordinals 7 and 8 map to 8 and 9.
 */
package app.flow;

public abstract class OrdinalMap {
    // Maps enum ordinals to switch case labels.
    public static final int[] switchMap;

    static {
        // The array must hold at least nine entries. A shorter one throws
        // ArrayIndexOutOfBoundsException, which the NoSuchFieldError handlers do not catch.
        int[] mapping = new int[enums.EnumValues.values(9).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[5] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[8] = 9;
        } catch (NoSuchFieldError e) {}
        switchMap = mapping;
    }
}
