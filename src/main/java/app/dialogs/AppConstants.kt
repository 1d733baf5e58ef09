package app.dialogs

/**
 * Values shared across screens and the service: the overlay result code, the overlay type extra
 * sent with the service's start intent, and the state of the current screen and pending ads.
 */
object AppConstants {
    const val OVERLAY_RESULT_CODE = 1001

    private const val BASE_PACKAGE = "com.quaroria.edgegesture"
    private const val OVERLAY_TYPE_EXTRA = "OVERLAY_TYPE"

    private var currentScreen = ""
    private var source = ""
    private var adPending = false

    fun getBasePackage(): String = BASE_PACKAGE

    fun overlayTypeExtra(): String = OVERLAY_TYPE_EXTRA

    fun leftOverlayType(): String = "LEFT"

    fun rightOverlayType(): String = "RIGHT"

    fun bottomOverlayType(): String = "BOTTOM"

    fun setCurrentScreen(screen: String) {
        currentScreen = screen
    }

    fun setSource(value: String) {
        source = value
    }

    fun isAdPending(): Boolean = adPending

    fun setAdPending(pending: Boolean) {
        adPending = pending
    }
}
