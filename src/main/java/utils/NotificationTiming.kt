package utils

/**
 * When the reminder notification comes after the app was opened.
 */
object NotificationTiming {
    private const val REMINDER_DELAY_MINUTES = 24L * 60L

    fun delayMinutes(): Long = REMINDER_DELAY_MINUTES
}
