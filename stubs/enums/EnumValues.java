// Stand-in for Kotlin/R8 enum constants kept as ints (an enum's values()).
package enums;

/**
 * The constants of an enum kept as ints: values(n) gives the n constants, numbered from 1.
 */
public final class EnumValues {
    public static int[] values(int count) {
        int[] constants = new int[count];
        for (int i = 0; i < count; i++) {
            constants[i] = i + 1;
        }
        return constants;
    }
}
