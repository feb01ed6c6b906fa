package model

/**
 * A month of a year; the month number is zero-based.
 */
data class YearMonth(val year: Int, val month: Month) : Comparable<YearMonth> {
    constructor(year: Int, month: Int) : this(year, Month.of(month))

    /** Months from this one to other: positive when other is later. */
    fun monthsUntil(other: YearMonth): Int = (other.year - year) * 12 + other.month.number - month.number

    fun plusMonths(count: Int): YearMonth {
        val total = year * 12 + month.number + count
        return YearMonth(Math.floorDiv(total, 12), Math.floorMod(total, 12))
    }

    override fun compareTo(other: YearMonth): Int = -monthsUntil(other)
}
