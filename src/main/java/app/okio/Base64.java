package app.okio;

import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;

public final class Base64 {
    private static final byte[] standardAlphabet;
    private static final byte[] urlSafeAlphabet;

    static {
        ByteString.Companion companion = ByteString.Companion;
        standardAlphabet = companion.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        urlSafeAlphabet = companion.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_").toByteArray();
    }

    // Bit 0 of mask selects the standard alphabet instead of the given map
    public static String encodeDefault(byte[] array, byte[] map, int mask, Object marker) {
        return encode(array, (mask & 1) != 0 ? standardAlphabet : map);
    }

    /**
     * map must hold at least 64 entries, since every 6-bit index from 0 to 63 is looked up.
     */
    public static final String encode(byte[] data, byte[] map) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(map, "map");
        // Rounds up to whole 4-character groups. For example, 4 input bytes give 8 output
        // characters.
        byte[] out = new byte[((data.length + 2) / 3) * 4];
        // end covers whole 3-byte groups only. A length of 5 gives end 3, leaving 2 bytes.
        int end = data.length - (data.length % 3);
        int pos = 0;
        int outPos = 0;
        while (pos < end) {
            byte b0 = data[pos++];
            byte b1 = data[pos++];
            byte b2 = data[pos++];
            // & 0xff stops negative bytes from sign-extending into the index. Byte 0xFF gives
            // indexes 63 and then 48.
            out[outPos++] = map[(b0 & 0xff) >> 2];
            out[outPos++] = map[(b1 & 0xff) >> 4 | ((b0 & 0x03) << 4)];
            out[outPos++] = map[(b2 & 0xff) >> 6 | ((b1 & 0x0f) << 2)];
            out[outPos++] = map[b2 & 0x3f];
        }
        int remainder = data.length - end;
        // Two leftover bytes give three characters and one '='. One leftover byte gives two
        // characters and two '='. None gives nothing more.
        if (remainder != 1) {
            if (remainder == 2) {
                byte b0 = data[pos];
                byte b1 = data[pos + 1];
                out[outPos] = map[(b0 & 0xff) >> 2];
                out[outPos + 1] = map[(b1 & 0xff) >> 4 | ((b0 & 0x03) << 4)];
                out[outPos + 2] = map[(b1 & 0x0f) << 2];
                out[outPos + 3] = (byte) '=';
            }
        } else {
            byte b0 = data[pos];
            out[outPos] = map[(b0 & 0xff) >> 2];
            out[outPos + 1] = map[(b0 & 0x03) << 4];
            out[outPos + 2] = (byte) '=';
            out[outPos + 3] = (byte) '=';
        }
        return Utf8Kt.toUtf8String(out);
    }
}
