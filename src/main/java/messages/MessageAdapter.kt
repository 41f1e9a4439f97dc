/*
 * Shows any list as one TextView row per item, with the item's toString() as the row's text, so a
 * null item shows as "null". submitMessages swaps the list and notifies observers, while refresh
 * only notifies. Row ids are positions, and getView reuses a recycled view only when it is a
 * TextView.
 */
package messages

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

class MessageAdapter : BaseAdapter() {
    var messages: List<*> = emptyList<Any?>()
        private set

    /** A null list clears the messages. */
    fun submitMessages(list: List<*>?) {
        messages = list ?: emptyList<Any?>()
        notifyDataSetChanged()
    }

    /** Redraws the rows from the current messages. */
    fun refresh() = notifyDataSetChanged()

    override fun getCount() = messages.size
    override fun getItem(position: Int) = messages[position]
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        (convertView as? TextView ?: TextView(parent.context)).apply { text = messages[position].toString() }
}
