/*
 * Binds one media item into a picker grid cell: it loads the thumbnail, shows the duration for
 * video types and wires tap handlers that add or remove the item from the ordered selection list
 * itemsValue, whose index plus one is the number shown on each cell. Which control selects depends
 * on two options: with previewEnabled a tap on the image goes to listener.onItemClick and
 * selection moves to numText or the check area; without it, tapping the image toggles selection
 * directly. Removing an item renumbers the later selections by redrawing their cells. When
 * maxCount is reached, a single-choice picker swaps its one item and a multi-choice picker calls
 * onLimitReached.
 */
package app.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

import tai.mengzhu.circle.util.DimenUtil
import app.picker.AdapterDefaults
import app.picker.ColorRes
import app.picker.DrawableRes
import app.picker.IdRes
import app.model.MediaModel
import app.model.PickerOptions

/**
 * Media选择Adapter
 */
class MediaSelectAdapter(parameter: PickerOptions, listener: PickerListener) :
    BasePickerAdapter(
        parameter,
        listener,
        AdapterDefaults.itemLayout) {

    override fun convert(holder: BaseViewHolder, item: MediaModel) {
        val position = getItemPosition(item)
        val image = holder.getView<QMUIRadiusImageView2>(IdRes.image)

        // 缩略图
        if (item.mediaType == MediaModel.MEDIA_TYPE_VIDEO_CANDIDATE) {
            // Video-candidate cells load no image through Glide; the image is only tinted, and
            // only when checkedTint is something other than ColorRes.noTint.
            if(options.checkedTint != ColorRes.noTint)
                image.setColorFilter(ContextCompat.getColor(context, options.checkedTint))
        } else {
            Glide.with(context).load(item.path).into(image)
        }

        // 时长文字
        if (item.mediaType == MediaModel.MEDIA_TYPE_VIDEO || item.mediaType == MediaModel.MEDIA_TYPE_VIDEO_CANDIDATE) {
            // Images get an empty string rather than being left alone, so a reused cell does not
            // keep an earlier video's duration.
            holder.setText(IdRes.duration, item.durationText)
        } else {
            holder.setText(IdRes.duration, "")
        }

        val checkBox = holder.getView<CheckBox>(IdRes.checkBox)
        val checkArea = holder.getView<View>(IdRes.checkArea)
        val numOval = holder.getView<TextView>(IdRes.numOval)
        val numText = holder.getView<TextView>(IdRes.numText)
        val videoIcon = holder.getView<ImageView>(IdRes.videoIcon)

        // Hide every selection control and sync the checkbox with itemsValue first, because a
        // reused holder may still show another item's state; the branches below turn on only the
        // controls their mode needs.
        checkBox.visibility = View.GONE
        checkArea.visibility = View.GONE
        checkBox.isChecked = itemsValue.contains(item)
        numOval.visibility = View.GONE
        numText.visibility = View.GONE

        // 序号
        val index = itemsValue.indexOf(item)
        // indexOf relies on MediaModel.equals, which compares paths, so a copy with an equal path
        // still counts as selected; an unselected item (index -1) gets an empty label, and the
        // third selected item gets 3.
        numOval.text = if (index < 0) "" else (index + 1).toString()
        numText.text = if (index < 0) "" else (index + 1).toString()
        // 序号图标颜色
        val shape = (numOval.background) as GradientDrawable
        // The layout's oval background must be a GradientDrawable for this cast to succeed; its
        // 1dp stroke then takes options.checkedColor.
        shape.setStroke(
            DimenUtil.dpToPx(context, 1f),
            ContextCompat.getColor(context, options.checkedColor)
        )
        numOval.background = shape

        if (item.mediaType == MediaModel.MEDIA_TYPE_VIDEO_CANDIDATE) {
            videoIcon.visibility = View.VISIBLE
            // Only the cell whose position equals currentIndexValue shows the checked icon.
            videoIcon.setImageResource(if (currentIndexValue == position) DrawableRes.checkedIcon else DrawableRes.uncheckedIcon)
        }

        // 选择模式！
        if (options.previewEnabled) {
            // 预览已启用
            image.setOnClickListener {
                // In preview mode a tap on the image hands off to the listener instead of changing
                // the selection.
                listener.onItemClick(image, item)
            }

            if (options.cameraEnabled) {
                // 点序号选择
                // 显示序号
                numText.visibility = View.VISIBLE
                // Toggles selection by tapping the number; after an add, numText shows the new
                // list size, which equals the item's 1-based place because it was appended last.
                numText.setOnClickListener {
                    if (itemsValue.contains(item)) {
                        var index = itemsValue.indexOf(item)
                        itemsValue.removeAt(index)
                        // Cells after the removed one shift down by one, so each is redrawn: with
                        // [A,B,C] and B removed, index is 1 and only C is notified, so its number
                        // goes from 3 to 2.
                        for (i in index until itemsValue.size) {
                            notifyItemChanged(getItemPosition(itemsValue[i]))
                        }
                        numText.text = ""
                    } else {
                        if (itemsValue.size < options.maxCount) {
                            itemsValue.add(item)
                            numText.text = itemsValue.size.toString()
                        } else {
                            // 处理溢出情况
                            if (options.maxCount == 1) {
                                // With maxCount 1 a new pick replaces the old one; the old
                                // position is read before clear() because it is needed to redraw
                                // that cell, which then loses its number.
                                val preIndex = getItemPosition(itemsValue[0])
                                itemsValue.clear()
                                itemsValue.add(item)
                                notifyItemChanged(preIndex)
                                numText.text = itemsValue.size.toString()
                            } else {
                                // A multi-select picker at capacity leaves itemsValue unchanged
                                // and only reports to the listener.
                                listener.onLimitReached()
                            }
                        }
                    }
                }
            } else {
                // 点方框选择
                // 显示方框
                checkBox.visibility = View.VISIBLE
                checkArea.visibility = View.VISIBLE
                // Follows the same add, remove and replace rules as the number tap, but shows the
                // state with checkBox instead of a number.
                checkArea.setOnClickListener {
                    if (itemsValue.contains(item)) {
                        // 取消选中
                        var index = itemsValue.indexOf(item)
                        itemsValue.removeAt(index)
                        for (i in index until itemsValue.size) {
                            notifyItemChanged(getItemPosition(itemsValue[i]))
                        }
                        checkBox.isChecked = false
                    } else {
                        // 选中
                        if (itemsValue.size < options.maxCount) {
                            itemsValue.add(item)
                            checkBox.isChecked = true
                        } else {
                            // 处理溢出情况
                            if (options.maxCount == 1) {
                                val preIndex = getItemPosition(itemsValue[0])
                                itemsValue.clear()
                                itemsValue.add(item)
                                notifyItemChanged(preIndex)
                                checkBox.isChecked = true
                            } else {
                                listener.onLimitReached()
                            }
                        }
                    }
                }
            }
        } else {
            // 预览未启用

            // 显示序号
            if (options.cameraEnabled) {
                // Without preview, the number oval appears only for items already in itemsValue.
                if (itemsValue.contains(item)) {
                    // 显示序号
                    numOval.visibility = View.VISIBLE
                } else {
                    numOval.visibility = View.GONE
                }
            } else {
                // 显示方框
                checkBox.visibility = View.VISIBLE
            }

            // 直接点击item选择
            image.setOnClickListener {
                // A whole-image tap toggles selection; this cell's views are changed directly, and
                // only the other affected cells are notified.
                if (itemsValue.contains(item)) {
                    // 取消选中
                    var index = itemsValue.indexOf(item)
                    itemsValue.removeAt(index)
                    for (i in index until itemsValue.size) {
                        notifyItemChanged(getItemPosition(itemsValue[i]))
                    }
                    checkBox.isChecked = false
                    numOval.visibility = View.GONE
                } else {
                    // 选中
                    if (itemsValue.size < options.maxCount) {
                        // 未超限
                        itemsValue.add(item)
                        checkBox.isChecked = true
                        // The new list size is this item's 1-based place because it was just
                        // appended.
                        numOval.text = itemsValue.size.toString()
                        if (options.cameraEnabled) {
                            // 显示序号
                            numOval.visibility = View.VISIBLE
                        }
                    } else {
                        // 处理溢出情况
                        if (options.maxCount == 1) {
                            val preIndex = getItemPosition(itemsValue[0])
                            itemsValue.clear()
                            itemsValue.add(item)
                            notifyItemChanged(preIndex)
                            checkBox.isChecked = true
                            numOval.text = itemsValue.size.toString()
                            if (options.cameraEnabled) {
                                // 显示序号
                                numOval.visibility = View.VISIBLE
                            }
                        } else {
                            listener.onLimitReached()
                        }
                    }
                }
            }
        }
    }
}
