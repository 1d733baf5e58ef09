package platform;

import app.random.RandomSource;
import app.random.ThreadLocalRandomProvider;

/**
 * Hands out the random source that RandomSource.Default forwards to.
 */
public final class PlatformImplementations {
    public static final PlatformImplementations INSTANCE = new PlatformImplementations();

    public RandomSource defaultRandom() {
        return new ThreadLocalRandomProvider();
    }
}
