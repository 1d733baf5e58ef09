/*
 * Contract for a closeable byte source that reads into an okio Buffer and exposes a Timeout.
 */
package app.okio;

import java.io.Closeable;
import java.io.IOException;

import okio.Buffer;
import okio.Timeout;

public interface Source extends Closeable {
    @Override
    void close() throws IOException;

    long read(Buffer buffer, long byteCount) throws IOException;

    Timeout timeout();
}
