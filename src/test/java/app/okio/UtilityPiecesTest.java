/*
 * Checks the small encoding helpers and the bounded random source against known values.
 */
package app.okio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.random.RandomSource;

import org.junit.Test;

public class UtilityPiecesTest {
    @Test
    public void base64HexUtf8AndRandomGiveCorrectResults() {
        // The static alphabet field is read through the default overload's mask bit.
        assertEquals("TWFu", Base64.encodeDefault(Utf8Kt.toUtf8Bytes("Man"), null, 1, null));
        // Two input bytes give three characters and one pad, one byte gives two characters and two
        // pads, and three bytes need none.
        assertEquals("TWE=", Base64.encodeDefault(Utf8Kt.toUtf8Bytes("Ma"), null, 1, null));
        assertEquals("TQ==", Base64.encodeDefault(Utf8Kt.toUtf8Bytes("M"), null, 1, null));
        assertEquals("1a", ByteUtilKt.toHexInt(0x1A));
        // The byte -1 is printed as unsigned: two lowercase digits.
        assertEquals("ff", ByteUtilKt.toHexByte((byte) -1));
        assertEquals("é", Utf8Kt.toUtf8String(Utf8Kt.toUtf8Bytes("é")));
        // 200 draws, each from 0 inclusive to 10 exclusive.
        for (int i = 0; i < 200; i++) {
            int value = RandomSource.Default.nextIntBounded(10);
            assertTrue(value >= 0 && value < 10);
        }
    }
}
