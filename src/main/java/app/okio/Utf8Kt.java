/*
 * Converts Strings to UTF-8 bytes and back; null arguments fail the Kotlin non-null checks before
 * any conversion.
 */
package app.okio;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

public final class Utf8Kt {
    public static final byte[] toUtf8Bytes(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        return str.getBytes(Charsets.UTF_8);
    }

    public static final String toUtf8String(byte[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return new String(data, Charsets.UTF_8);
    }
}
