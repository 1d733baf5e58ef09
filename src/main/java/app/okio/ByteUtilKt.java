/*
 * Static byte helpers with no shared state: comparing ranges of two arrays, swapping byte order in
 * ints and shorts, checking an offset and count against a size, and writing bytes and ints as hex
 * text through the HexDigits table.
 */
package app.okio;

import kotlin.jvm.internal.Intrinsics;

import hex.HexDigits;

public final class ByteUtilKt {
    public static final boolean rangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // Both ranges must fit their arrays, or indexing throws ArrayIndexOutOfBoundsException; a
        // byteCount of zero or less returns true.
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }

    public static final int reverseBytesInt(int value) {
        // Example: 0x11223344 becomes 0x44332211; the unsigned shift keeps the top byte from
        // sign-extending.
        return (value << 24) | (value >>> 24) | ((value & 0xff0000) >>> 8) | ((value & 0xff00) << 8);
    }

    public static final short reverseBytesShort(short s) {
        int value = s & 0xffff;
        // Example: 0x1234 becomes 0x3412.
        return (short) ((value >>> 8) | ((value & 0xff) << 8));
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // The OR is negative when either offset or byteCount is negative. Example: size 10, offset
        // 8, byteCount 3 throws, because only 2 bytes remain.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static final String toHexByte(byte b) {
        // The & 15 discards sign extension, so byte 0xAB gives indexes 10 then 11.
        char[] cArr = {HexDigits.getHexDigits()[(b >> 4) & 15], HexDigits.getHexDigits()[b & 15]};
        return new String(cArr);
    }

    public static final String toHexInt(int value) {
        if (value == 0) {
            return "0";
        }
        char[] cArr = {HexDigits.getHexDigits()[(value >> 28) & 15], HexDigits.getHexDigits()[(value >> 24) & 15], HexDigits.getHexDigits()[(value >> 20) & 15], HexDigits.getHexDigits()[(value >> 16) & 15], HexDigits.getHexDigits()[(value >> 12) & 15], HexDigits.getHexDigits()[(value >> 8) & 15], HexDigits.getHexDigits()[(value >> 4) & 15], HexDigits.getHexDigits()[value & 15]};
        // Skip leading zero digits
        int start = 0;
        while (start < 8 && cArr[start] == '0') {
            start++;
        }
        // Zero returned early, so at least one nibble here is nonzero.
        return new String(cArr, start, 8 - start);
    }
}
