package app.random;

import java.util.Random;

public final class ThreadLocalRandomProvider extends RandomProvider {
    private final ImplStorage implStorage = new ImplStorage();

    @Override
    public Random getRandom() {
        // Every call returns the Random that implStorage holds for this thread.
        return this.implStorage.get();
    }
}
