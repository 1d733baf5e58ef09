package app.okio;

final class Util {
    /**
     * Android's socket close can throw an AssertionError from getsockname; that one is only logged.
     */
    static boolean isAndroidGetsocknameError(AssertionError error) {
        String message = error.getMessage();
        return error.getCause() != null && message != null && message.contains("getsockname failed");
    }
}
