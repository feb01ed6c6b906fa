/*
 * Drives a DatePickerDialog in a landscape Robolectric activity by clicking its views, and checks
 * the dates it hands to OnDateSetListener. Each test opens the dialog on a given date and finds
 * views by text, id or type under the dialog's decor view. It clicks them and idles the main
 * looper so posted work runs. It then presses OK and compares the recorded year, month and day
 * triples.
 */
package datepicker

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.ui.datetimepicker.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land")
class DatePickerDialogTest {
    /**
     * Each onDateSet call appends one [year, month, dayOfMonth] triple, so the assertions check
     * both the values and that exactly one callback happened.
     */
    private val picked = mutableListOf<List<Int>>()

    private fun open(year: Int, month: Int, day: Int): View {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = DatePickerDialog(activity, object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePickerDialog, year: Int, month: Int, dayOfMonth: Int) {
                picked += listOf(year, month, dayOfMonth)
            }
        }, year, month, day)
        dialog.show()
        idle()
        return dialog.window!!.decorView
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Collects a view and its descendants but prunes every subtree whose root is not shown, so
     * views on hidden pages of the dialog are never matched.
     */
    private fun shown(root: View): List<View> =
        if (root is ViewGroup && root.isShown) listOf(root) + (0 until root.childCount).flatMap { shown(root.getChildAt(it)) }
        else if (root.isShown) listOf(root) else emptyList()

    /**
     * Unlike shown, this keeps invisible views as well, so a control can be found and its
     * visibility asserted even when it is hidden.
     */
    private fun all(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else emptyList()

    private fun text(root: View, text: String) = shown(root).filterIsInstance<TextView>().first { it.text == text }

    /**
     * Days that belong to a neighbouring month are told apart by transparent text, and inMonth
     * selects which kind to match. The click goes to the day text's parent, the cell view.
     */
    private fun dayCell(root: View, text: String, inMonth: Boolean) = shown(root).filterIsInstance<TextView>().first {
        it.id == R.id.z_desk_sdk_dt_picker_day_view && it.text == text && (it.currentTextColor != Color.TRANSPARENT) == inMonth
    }.parent as View

    private fun ok(root: View) = shown(root).filterIsInstance<Button>().first { it.text == "OK" }.performClick()

    @Test
    fun pickedDayAndYearReachTheCallback() {
        val root = open(2024, 2, 5)
        dayCell(root, "20", inMonth = true).performClick()
        text(root, "2024").performClick()
        idle()
        // The year list shows a row at a time here: scroll it to 2025 (position 2025 - 1900).
        shown(root).filterIsInstance<RecyclerView>().single().scrollToPosition(125)
        idle()
        text(root, "2025").performClick()
        idle()
        ok(root)
        assertEquals(listOf(listOf(2025, 2, 20)), picked)
    }

    @Test
    fun dayAfterTheLastAllowedMonthCannotBePicked() {
        val root = open(2100, 11, 15)
        // The last ImageView in tree order is taken as the next-month arrow; all is used because
        // shown would drop it when it is INVISIBLE.
        val next = all(root).filterIsInstance<ImageView>().last()
        assertEquals(View.INVISIBLE, next.visibility)
        // With inMonth = false this picks the greyed "1" of the following month; the expected
        // callback still carries 2100, 11, 15, so the click leaves the date unchanged.
        dayCell(root, "1", inMonth = false).performClick()
        ok(root)
        assertEquals(listOf(listOf(2100, 11, 15)), picked)
    }
}
