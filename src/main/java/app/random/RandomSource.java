/*
 * Random numbers come through Default, which forwards each call to a platform implementation that
 * PlatformImplementations supplies once, when the class loads. Subclasses provide nextInt and a
 * bounded variant.
 */
package app.random;

import platform.PlatformImplementations;

import java.io.Serializable;

public abstract class RandomSource {
    public static final DefaultRandomSource Default = new DefaultRandomSource();
    /**
     * Default is built before this field is set, which works because Default reads it only when
     * one of its methods is called.
     */
    private static final RandomSource implementation = PlatformImplementations.INSTANCE.defaultRandom();

    public static final RandomSource getImplementation() {
        return implementation;
    }

    public abstract int nextInt();

    public abstract int nextIntBounded(int bound);

    public static final class DefaultRandomSource extends RandomSource implements Serializable {
        private DefaultRandomSource() {
        }

        @Override
        public int nextInt() {
            return RandomSource.getImplementation().nextInt();
        }

        @Override
        public int nextIntBounded(int bound) {
            return RandomSource.getImplementation().nextIntBounded(bound);
        }
    }
}
