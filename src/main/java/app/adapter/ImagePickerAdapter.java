/*
 * Binds each MediaModel to a row and handles taps that change the selection list shared with
 * BasePickerAdapter. A bind sets the thumbnail, name and info line, hides the checkbox and number
 * badge, and then shows one of them based on getPreviewEnabled() and getStatusBarDark(). It then
 * attaches the click handler for that mode. The three click handlers follow the same rules.
 * Removing an item rebinds every later selected row so its 1-based number shifts down. Adding to a
 * full list replaces the single selection when maxCount is 1 and calls onLimitReached otherwise.
 * Type 3 rows also show a marked or unmarked icon that follows the base adapter's current
 * position.
 */
package app.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import app.picker.AdapterDefaults;
import app.picker.ColorRes;
import app.picker.DrawableRes;
import app.picker.IdRes;
import app.model.MediaModel;
import app.model.PickerOptions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 描述：图片选择器
 */
public final class ImagePickerAdapter extends BasePickerAdapter {

    /**
     * One formatter per adapter, reused on every bind, giving year, month and day separated by
     * dots.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);

    public ImagePickerAdapter(@NonNull PickerOptions parameter, @NonNull PickerListener listener) {
        super(parameter, listener, AdapterDefaults.itemLayout);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel item) {

        QMUIRadiusImageView2 imageView = holder.getView(IdRes.imageView);
        // Type 3 rows load no image. A tint is applied only when checkedTint differs from
        // ColorRes.checkedColor, so the default value leaves the image unfiltered.
        if(item.getMediaType() == 3) {
            //类型 3 不加载图片，仅在配置了非默认颜色时设定过滤颜色
            if (getOptions().getCheckedTint() != ColorRes.checkedColor) {
                imageView.setColorFilter(ContextCompat.getColor(getContext(), getOptions().getCheckedTint()));
            }
        }
        else {//加载图片
            Glide.with(getContext()).load(item.getPath()).into(imageView);
        }

        //文件名称
        holder.setText(IdRes.nameText, item.getName());

        //显示文件的信息
        StringBuffer buffer = new StringBuffer();
        // Types 2 and 3 show their duration text. Other types show getSelectedIndex() and
        // getOrder() joined by "x".
        if(item.getMediaType() == 2 ||
                item.getMediaType() == 3)
            buffer.append(item.getDurationText());
        else
            buffer.append(item.getSelectedIndex()).append("x").append(item.getOrder());

        // getDateAdded() goes into the Date constructor, which takes milliseconds. Tabs separate
        // the date and size from the first field.
        buffer.append("\t\t").append(dateFormat.format(new Date(item.getDateAdded()))).append("\t\t")
                .append(item.getSizeText());

        holder.setText(IdRes.infoText, buffer.toString());

        ConstraintLayout containerView = holder.getView(IdRes.itemContainer);
        CheckBox checkBox = holder.getView(IdRes.checkBox);
        View checkArea = holder.getView(IdRes.checkBoxArea);
        TextView textViewNumOval = holder.getView(IdRes.numberBadge);
        ImageView statusIcon = holder.getView(IdRes.statusIcon);

        // With the camera option on, the name and checkbox tint turn white and the badge gets its
        // own background.
        if(getOptions().getCameraEnabled()) {
            holder.setTextColor(IdRes.nameText, Color.WHITE);
            checkBox.setButtonTintList(ColorStateList.valueOf(Color.WHITE));
            textViewNumOval.setBackgroundResource(DrawableRes.badgeBackground);
        }

        // Both selection controls start hidden on every bind, and the branches below reveal the
        // badge or the checkbox for the current mode.
        checkBox.setVisibility(View.GONE);
        checkArea.setVisibility(View.GONE);
        checkBox.setChecked(getItemsValue().contains(item));

        textViewNumOval.setVisibility(View.GONE);
        // The badge shows the 1-based place in the selection list. For example, the item at index
        // 2 shows "3", and an item not in the list (index -1) shows an empty string.
        int index = getItemsValue().indexOf(item);

        var text = index < 0 ? "" : String.valueOf(index + 1);
        textViewNumOval.setText(text);

        //显示状态图标
        if(item.getMediaType() == 3) {
            statusIcon.setVisibility(View.VISIBLE);
            // The marked icon appears only on the row whose adapter position equals the base
            // adapter's current position.
            statusIcon.setImageResource(getCurrentIndexValue() == getItemPosition(item) ? DrawableRes.checkedIcon : DrawableRes.uncheckedIcon);
        }

        // In preview mode, a tap on the container reports a preview and only the badge or check
        // area changes the selection. Otherwise a tap on the container itself changes the
        // selection.
        if (getOptions().getPreviewEnabled()) {
            containerView.setOnClickListener(v -> onImageClicked(this,imageView, item, v));
            if (getOptions().getStatusBarDark()) {
                textViewNumOval.setVisibility(View.VISIBLE);
                textViewNumOval.setOnClickListener(v -> onNumberBadgeClicked(this, item, textViewNumOval, v));
            } else {
                checkBox.setVisibility(View.VISIBLE);
                checkArea.setVisibility(View.VISIBLE);
                checkArea.setOnClickListener(v -> onCheckBoxClicked(this, item, checkBox, v));
            }

        } else {
            if (getOptions().getStatusBarDark()) {
                textViewNumOval.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.VISIBLE);
            }
            containerView.setOnClickListener(v -> onCheckAndNumberClicked(this, item, checkBox, textViewNumOval, v));
        }
    }

    /**
     * 预览图片
     */
    private static void onImageClicked(ImagePickerAdapter view, QMUIRadiusImageView2 imageView2, MediaModel mediaModel, View v) {

        // Passes the thumbnail view, not the clicked container, to the listener.
        view.getListener().onItemClick(imageView2, mediaModel);
    }

    /**
     * 选中图标点击：显示选中的序号
     */
    private static void onNumberBadgeClicked(ImagePickerAdapter adapter, MediaModel item, TextView textViewNumOval, View v) {

        String text = null;

        // Removing an item shifts every later item down one place. For example, removing A from
        // [A, B, C] leaves B and C at indices 0 and 1, so the loop rebinds those two rows to show
        // 1 and 2.
        if (adapter.getItemsValue().contains(item)) {
            int index = adapter.getItemsValue().indexOf(item);

            //移除相关的值
            adapter.getItemsValue().remove(index);
            //将后续的所有值重新排序
            for (int i = index, end = adapter.getItemsValue().size(); i < end; i++) {
                adapter.notifyItemChanged(adapter.getItemPosition(adapter.getItemsValue().get(i)));
            }
            text = "";
        } else {
            // Adding appends the item, so its number equals the new size. For example, adding to a
            // list of two shows "3".
            if (adapter.getItemsValue().size() < adapter.getOptions().getMaxCount()) {
                adapter.getItemsValue().add(item);
            } else if (adapter.getOptions().getMaxCount() == 1) {
                //只能选择一个时，替换之前选中的值
                int position = adapter.getItemPosition(adapter.getItemsValue().get(0));

                //清空之前所有的值
                adapter.getItemsValue().clear();

                //新增一个值
                adapter.getItemsValue().add(item);

                //刷新之前选中的项
                adapter.notifyItemChanged(position);
            } else {
                // When the list is full and maxCount is not 1, the listener is told and the method
                // returns before any view is touched. With maxCount 0, every add ends here.
                adapter.getListener().onLimitReached();
                return;
            }
            text = String.valueOf(adapter.getItemsValue().size());
        }
        // Only this row's badge text is set directly. Its row is not rebound.
        textViewNumOval.setText(text);
    }

    /**
     * 选中按钮点击
     */
    private static void onCheckBoxClicked(ImagePickerAdapter adapter, MediaModel item, CheckBox checkBox, View v) {

        // Follows the same remove, add, replace and limit rules as the badge handler, but updates
        // the checkbox instead of a number.
        if (adapter.getItemsValue().contains(item)) {
            int position = adapter.getItemsValue().indexOf(item);
            adapter.getItemsValue().remove(position);
            // 将后续的所有值重新排序
            for (int i = position, end = adapter.getItemsValue().size(); i < end; i++) {
                adapter.notifyItemChanged(adapter.getItemPosition(adapter.getItemsValue().get(i)));
            }
            checkBox.setChecked(false);
        } else {
            if (adapter.getItemsValue().size() < adapter.getOptions().getMaxCount()) {
                adapter.getItemsValue().add(item);
            } else if (adapter.getOptions().getMaxCount() == 1) {//只能选择一个时，替换之前选中的值
                int position = adapter.getItemPosition(adapter.getItemsValue().get(0));
                //清空之前所有的值
                adapter.getItemsValue().clear();
                //新增一个值
                adapter.getItemsValue().add(item);
                //刷新之前选中的项
                adapter.notifyItemChanged(position);
            } else {
                adapter.getListener().onLimitReached();
                // The checkbox keeps its old state because the method returns before setChecked.
                return;
            }
            checkBox.setChecked(true);
        }
    }

    /**
     * 容器内的点击事件：显示选中的序号
     */
    private static void onCheckAndNumberClicked(ImagePickerAdapter adapter, MediaModel item, CheckBox checkBox, TextView textViewNumOval, View v) {

        // Used when preview is off. It updates both the checkbox and the badge, so whichever one
        // the bind made visible stays in step with the list.
        String text = null;

        if (adapter.getItemsValue().contains(item)) {
            int index = adapter.getItemsValue().indexOf(item);

            //移除相关的值
            adapter.getItemsValue().remove(index);
            //将后续的所有值重新排序
            for (int i = index, end = adapter.getItemsValue().size(); i < end; i++) {
                adapter.notifyItemChanged(adapter.getItemPosition(adapter.getItemsValue().get(i)));
            }
            checkBox.setChecked(false);
            text = "";
        } else {
            if (adapter.getItemsValue().size() < adapter.getOptions().getMaxCount()) {
                adapter.getItemsValue().add(item);
            } else if (adapter.getOptions().getMaxCount() == 1) {
                //只能选择一个时，替换之前选中的值
                int position = adapter.getItemPosition(adapter.getItemsValue().get(0));

                //清空之前所有的值
                adapter.getItemsValue().clear();

                //新增一个值
                adapter.getItemsValue().add(item);

                //刷新之前选中的项
                adapter.notifyItemChanged(position);
            } else {
                adapter.getListener().onLimitReached();
                return;
            }
            // The badge number is the new size because the item was appended at the end.
            checkBox.setChecked(true);
            text = String.valueOf(adapter.getItemsValue().size());
        }
        textViewNumOval.setText(text);
    }
}
