/*
 * Holds one shared java.util.logging Logger, named "app.okio", for this package.
 */
package app.okio;

import java.util.logging.Logger;

final class Platform {
    private static final Logger logger = Logger.getLogger("app.okio");

    static Logger getLogger() {
        return logger;
    }
}
