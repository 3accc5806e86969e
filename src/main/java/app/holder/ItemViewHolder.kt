/*
 * Wraps a RecyclerView item view and caches its child views by id in a SparseArray, so
 * findViewById runs once per found id per holder; create inflates a layout and wrap adopts an
 * existing view.
 */
package app.holder

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

@Suppress("UNCHECKED_CAST")
class ItemViewHolder(val convertView: View) : RecyclerView.ViewHolder(convertView) {

    private val views = SparseArray<View>()

    companion object Factory {

        fun create(context: Context, parent: ViewGroup, layoutId: Int): ItemViewHolder =
                ItemViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))

        fun wrap(itemView: View): ItemViewHolder = ItemViewHolder(itemView)
    }

    fun setText(viewId: Int, text: CharSequence): ItemViewHolder {
        val view = getView<TextView>(viewId)
        // The safe call skips the assignment when getView yields null, and returning this lets
        // calls chain.
        view?.text = text
        return this
    }

    fun <T : View> getView(viewId: Int): T {
        var view: View? = views.get(viewId)
        if (view == null) {
            view = convertView.findViewById(viewId)
            // A missing id stores null, which SparseArray.get returns just as for an absent key,
            // so a missing view is searched for again on every call.
            views.put(viewId, view)
        }
        return view as T
    }

    fun <T : View> getViewOrNull(viewId: Int): T? {
        var view: View? = views.get(viewId)
        if (view == null) {
            view = convertView.findViewById(viewId)
            views.put(viewId, view)
        }
        return view as? T
    }

}
