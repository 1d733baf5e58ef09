package hex;

/**
 * The lower-case hexadecimal digits, indexed by nibble value.
 */
public final class HexDigits {
    private static final char[] hexDigits = "0123456789abcdef".toCharArray();

    public static char[] getHexDigits() {
        return hexDigits;
    }
}
