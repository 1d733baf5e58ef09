package app.random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class ThreadLocalRandomProvider extends RandomProvider {
    private final ImplStorage implStorage = new ImplStorage();

    @Override
    public Random getRandom() {
        // Every call returns whatever implStorage holds. A null from it fails here instead of
        // later.
        final Random random = this.implStorage.get();
        Intrinsics.checkNotNullExpressionValue(random, "implStorage.get()");
        return random;
    }
}
