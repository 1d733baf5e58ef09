package app.interfaces

/**
 * Reports the position of the system action row that was tapped.
 */
interface CustomClickListener {
    fun onItemSelected(position: Int)
}
