package utils

/**
 * The app's foreground state as the process lifecycle reports it.
 */
object AppStateUtils {
    private var appResumed = false

    fun setAppResumed(resumed: Boolean) {
        appResumed = resumed
    }

    /**
     * A stop is not counted as going to the background while a full-screen ad covers the app.
     */
    fun shouldSkipStopAction(): Boolean = AdStatus.isFullScreenAdShowing()
}
