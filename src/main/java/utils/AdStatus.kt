package utils

/**
 * Whether a full-screen ad is on screen.
 */
object AdStatus {
    private var fullScreenAdShowing = false

    fun setFullScreenAdShowing(showing: Boolean) {
        fullScreenAdShowing = showing
    }

    fun isFullScreenAdShowing(): Boolean = fullScreenAdShowing
}
