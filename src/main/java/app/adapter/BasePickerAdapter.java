/*
 * Base list adapter for a media picker that holds the options, the event listener, a list of
 * selected items and one marked row position. The selected list starts as a copy of the options'
 * available items, and it is the same list object that subclasses edit through getItemsValue() and
 * that callers get from getItems(). Any change made there is seen by every reader.
 * setCurrentPosition moves the mark and rebinds both the old and the new row.
 */
package app.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.model.MediaModel;
import app.model.PickerOptions;

import java.util.ArrayList;

/**
 * 描述：选择器底层适配器
 */
public abstract class BasePickerAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> implements LoadMoreModule {

    private final PickerOptions options;//选择器配置项
    private final PickerListener listener;//相关事件监听
    /**
     * Filled once in the constructor with addAll, so later changes to the options' list do not
     * reach it.
     */
    private final ArrayList<MediaModel> items;//选中的集合
    private int currentPosition;//当前标记的位置

    public BasePickerAdapter(@NonNull PickerOptions parameter, @NonNull PickerListener listener, int layoutResId) {
        super(layoutResId, null);
        this.options = parameter;
        this.listener = listener;
        this.items = new ArrayList<>();

        // -1 means no row is marked, so no row's position can match it.
        currentPosition = -1;//默认没有标记位置
        this.items.addAll(parameter.getAvailableItems());
    }

    protected final int getCurrentIndexValue(){return this.currentPosition;}

    /**
     * 获取配置项
     */
    protected final PickerOptions getOptions() {
        return this.options;
    }

    /**
     * 获取选中的集合
     */
    public final ArrayList<MediaModel> getItems() {
        // Returns the live list rather than a copy, so callers that add or remove items change
        // what the rows show as selected.
        return this.items;
    }

    /**
     * 当前选中的数量
     */
    public final int countItems() {
        return this.items.size();
    }

    /**
     * 获取当前标记的位置
     */
    public final int getCurrentPosition (){return this.currentPosition;}

    /**
     * 设置当前标记的位置，并刷新新旧两项
     */
    public final void setCurrentPosition (int position){

        // An unchanged position returns early, so notifyItemChanged is not called twice with the same value.
        if(position == currentPosition)return;

        // The old value is kept before overwriting so both rows can be rebound, letting the old
        // row lose the marked look and the new one gain it.
        var lastPosition = currentPosition;
        currentPosition = position;

        notifyItemChanged(lastPosition);
        notifyItemChanged(currentPosition);
    }

    //获取事件监听
    protected final PickerListener getListener(){
        return this.listener;
    }

    //获取选中的项
    protected final ArrayList<MediaModel> getItemsValue (){
        return this.items;
    }
}
