package model

/**
 * Weekdays with their java.util.Calendar values (Sunday is 1).
 */
enum class DayOfWeek(val calendarValue: Int) {
    SUNDAY(1), MONDAY(2), TUESDAY(3), WEDNESDAY(4), THURSDAY(5), FRIDAY(6), SATURDAY(7);

    companion object {
        fun of(calendarValue: Int): DayOfWeek = entries[calendarValue - 1]
    }
}
