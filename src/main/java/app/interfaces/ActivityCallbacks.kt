package app.interfaces

/**
 * A screen's answer to the base activity: onComplete runs once the ad start-up has finished.
 */
interface ActivityCallbacks {
    fun onComplete()
}
