package model

/**
 * Months numbered from 0, as in java.util.Calendar.
 */
enum class Month(val number: Int) {
    JAN(0), FEB(1), MAR(2), APR(3), MAY(4), JUN(5), JUL(6), AUG(7), SEP(8), OCT(9), NOV(10), DEC(11);

    companion object {
        fun of(number: Int): Month = entries[number]
    }
}
