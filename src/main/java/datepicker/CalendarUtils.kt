/*
 * Reads the year, month and day from a Calendar and names months and weekdays in a locale through
 * DateFormatSymbols, whose month array is zero-based like Month.number and whose weekday array is
 * indexed by Calendar values like DayOfWeek.calendarValue.
 */
package datepicker

import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import model.DayOfWeek
import model.Month

object CalendarUtils {
    fun year(date: Calendar): Int = date.get(Calendar.YEAR)

    fun month(date: Calendar): Month = Month.of(date.get(Calendar.MONTH))

    fun dayOfMonth(date: Calendar): Int = date.get(Calendar.DAY_OF_MONTH)

    fun isSameDay(first: Calendar, second: Calendar): Boolean =
        year(first) == year(second) && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)

    fun monthName(month: Month, locale: Locale): String = DateFormatSymbols.getInstance(locale).months[month.number]

    fun weekdayName(day: DayOfWeek, locale: Locale): String =
        DateFormatSymbols.getInstance(locale).shortWeekdays[day.calendarValue]
}
