package app.random;

import platform.PlatformImplementations;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public abstract class RandomSource {
    /**
     * Default forwards every call to implementation, which is chosen once when the class loads.
     */
    public static final DefaultRandomSource Default = new DefaultRandomSource(null);
    private static final RandomSource implementation = PlatformImplementations.INSTANCE.defaultRandom();

    public static final RandomSource getImplementation() {
        return implementation;
    }

    public abstract int nextInt();

    public abstract int nextIntBounded(int bound);

    public static final class DefaultRandomSource extends RandomSource implements Serializable {
        private DefaultRandomSource() {
        }

        /**
         * The marker parameter is ignored. This only forwards to the private constructor.
         */
        public DefaultRandomSource(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public int nextInt() {
            return RandomSource.getImplementation().nextInt();
        }

        @Override
        public int nextIntBounded(int bound) {
            // bound is passed unchecked, so its range rules are those of the platform
            // implementation.
            return RandomSource.getImplementation().nextIntBounded(bound);
        }
    }
}
