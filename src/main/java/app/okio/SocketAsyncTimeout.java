/*
 * An okio AsyncTimeout tied to one socket: when the deadline passes it closes the socket, making
 * blocked reads and writes on it fail. Timeout causes are reported as SocketTimeoutException, and
 * failures while closing are logged at WARNING rather than thrown.
 */
package app.okio;

import kotlin.jvm.internal.Intrinsics;
import okio.AsyncTimeout;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

final class SocketAsyncTimeout extends AsyncTimeout {
    private final Socket socket;

    public SocketAsyncTimeout(Socket socket) {
        Intrinsics.checkNotNullParameter(socket, "socket");
        this.socket = socket;
    }

    @Override
    protected IOException newTimeoutException(IOException cause) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        // With a null cause the exception carries no cause.
        if (cause != null) {
            socketTimeoutException.initCause(cause);
        }
        return socketTimeoutException;
    }

    @Override
    protected void timedOut() {
        try {
            this.socket.close();
        } catch (Exception exception) {
            Platform.getLogger().log(Level.WARNING, "Failed to close timed out socket " + this.socket, exception);
        } catch (AssertionError assertionError) {
            // Only AssertionErrors that Util.isAndroidGetsocknameError accepts are logged; any
            // other is rethrown.
            if (!Util.isAndroidGetsocknameError(assertionError)) {
                throw assertionError;
            }
            Platform.getLogger().log(Level.WARNING, "Failed to close timed out socket " + this.socket, assertionError);
        }
    }
}
