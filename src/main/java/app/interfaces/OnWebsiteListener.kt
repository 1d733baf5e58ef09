package app.interfaces

/**
 * Receives the normalised address from the website dialog.
 */
interface OnWebsiteListener {
    fun onWebsite(website: String)
}
