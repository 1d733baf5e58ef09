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
        Intrinsics.checkNotNullParameter(data, "$this$encodeBase64");
        Intrinsics.checkNotNullParameter(map, "map");
        // Rounds up to whole 4-character groups. For example, 4 input bytes give 8 output
        // characters.
        byte[] out = new byte[((data.length + 2) / 3) * 4];
        // end covers whole 3-byte groups only. A length of 5 gives end 3, leaving 2 bytes.
        int end = data.length - (data.length % 3);
        int pos = 0;
        int outPos = 0;
        while (pos < end) {
            int pos1 = pos + 1;
            byte b0 = data[pos];
            int pos2 = pos1 + 1;
            byte b1 = data[pos1];
            int pos3 = pos2 + 1;
            byte b2 = data[pos2];
            int out1 = outPos + 1;
            // & 255 stops negative bytes from sign-extending into the index. Byte 0xFF gives
            // indexes 63 and then 48.
            out[outPos] = map[(b0 & 255) >> 2];
            int out2 = out1 + 1;
            out[out1] = map[(b1 & 255) >> 4 | ((b0 & 3) << 4)];
            int out3 = out2 + 1;
            out[out2] = map[(b2 & 255) >> 6 | ((b1 & 15) << 2)];
            outPos = out3 + 1;
            out[out3] = map[b2 & 63];
            pos = pos3;
        }
        int remainder = data.length - end;
        // Two leftover bytes give three characters and one '=' (61). One leftover byte gives two
        // characters and two '='. None gives nothing more.
        if (remainder != 1) {
            if (remainder == 2) {
                int pos1 = pos + 1;
                byte b0 = data[pos];
                byte b1 = data[pos1];
                int out1 = outPos + 1;
                out[outPos] = map[(b0 & 255) >> 2];
                int out2 = out1 + 1;
                out[out1] = map[(b1 & 255) >> 4 | ((b0 & 3) << 4)];
                out[out2] = map[(b1 & 15) << 2];
                out[out2 + 1] = (byte) 61;
            }
        } else {
            byte b0 = data[pos];
            int out1 = outPos + 1;
            out[outPos] = map[(b0 & 255) >> 2];
            int out2 = out1 + 1;
            out[out1] = map[(b0 & 3) << 4];
            byte pad = (byte) 61;
            out[out2] = pad;
            out[out2 + 1] = pad;
        }
        return Utf8Kt.toUtf8String(out);
    }
}
