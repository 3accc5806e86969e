// Stand-in for QMUI's QMUITopBarLayout (its AAR needs androidx): a bar with left buttons and a title.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class QMUITopBarLayout extends LinearLayout {
    private final TextView titleView;

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public TextView setTitle(String title) {
        titleView.setText(title);
        return titleView;
    }

    /**
     * Gives the button the id android.R.id.home and a system icon, unlike QMUI, which uses its own
     * back icon and back-button id.
     */
    public QMUIAlphaImageButton addLeftBackImageButton() {
        return addLeftImageButton(android.R.drawable.ic_media_previous, android.R.id.home);
    }

    public QMUIAlphaImageButton addLeftImageButton(int drawableResId, int viewId) {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext(), null);
        button.setImageResource(drawableResId);
        button.setId(viewId);
        button.setContentDescription("back");
        addView(button, indexOfChild(titleView));
        return button;
    }
}
