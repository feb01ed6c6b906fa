/*
 * Lists years as text rows, where position p shows minYear + p. selectedYear is read at bind time,
 * so the highlight follows it after a rebind; setting textColor or accentColor rebinds every row.
 * A click reports the row's position and year through onYearSelected and does not change the
 * selection itself.
 */
package datepicker

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.NumberFormat

/**
 * The year list: one row a year from minYear to maxYear, the selected year larger and in the
 * accent colour. A tapped row calls onYearSelected with its position and year.
 */
@SuppressLint("NotifyDataSetChanged")
class YearPickerAdapter(
    private val minYear: Int,
    private val maxYear: Int,
    var selectedYear: Int
) : RecyclerView.Adapter<YearPickerAdapter.YearHolder>() {

    class YearHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    var onYearSelected: ((Int, Int) -> Unit)? = null
    var textColor: Int = 0
        set(value) { field = value; notifyDataSetChanged() }
    var accentColor: Int = 0
        set(value) { field = value; notifyDataSetChanged() }

    /**
     * Grouping is off, so a year prints with no thousands separator.
     */
    private val format = NumberFormat.getIntegerInstance().apply { isGroupingUsed = false }

    /** The year highlighted now. */
    fun lastYearIndex(): Int = selectedYear

    /**
     * Both ends are included: a minYear equal to maxYear gives one row.
     */
    override fun getItemCount(): Int = maxYear - minYear + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YearHolder {
        val text = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, utils.PickerUtils.dpToPx(48, parent.context))
        }
        return YearHolder(text)
    }

    override fun onBindViewHolder(holder: YearHolder, position: Int) {
        val year = minYear + position
        val selected = year == selectedYear
        holder.text.text = format.format(year)
        holder.text.textSize = if (selected) 24f else 16f
        holder.text.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        holder.text.setTextColor(if (selected) accentColor else textColor)
        holder.text.setOnClickListener {
            // The position is read when the click happens, not when the row is bound, so a
            // recycled row reports its current year; NO_POSITION, for a row being removed, is
            // ignored.
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) onYearSelected?.invoke(at, minYear + at)
        }
    }
}
