/*
 * Callbacks for a preview tap on a row and for a refused add.
 */
package app.adapter;

import android.view.View;

import app.model.MediaModel;

/**
 * 描述：选择器事件监听
 */
public interface PickerListener {

    void onItemClick(View view, MediaModel item);

    void onLimitReached();
}
