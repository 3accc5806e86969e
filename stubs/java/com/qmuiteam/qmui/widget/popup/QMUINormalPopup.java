// Stand-in for QMUI's QMUINormalPopup: shows its content view at an anchor, below it or above it.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.view.View;

@SuppressWarnings("unchecked")
public class QMUINormalPopup<T extends QMUIBasePopup> extends QMUIBasePopup<T> {
    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;

    private final int width;
    private final int height;
    private View contentView;
    private int direction = DIRECTION_BOTTOM;
    private int offsetYIfTop;

    public QMUINormalPopup(Context context, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
    }

    public T view(View contentView) {
        this.contentView = contentView;
        return (T) this;
    }

    public T animStyle(int animStyle) {
        window.setAnimationStyle(animStyle == 0 ? 0 : android.R.style.Animation_Dialog);
        return (T) this;
    }

    public T preferredDirection(int direction) {
        this.direction = direction;
        return (T) this;
    }

    public T shadow(boolean shadow) {
        window.setElevation(shadow ? 8 * context.getResources().getDisplayMetrics().density : 0);
        return (T) this;
    }

    public T offsetYIfTop(int offsetY) {
        offsetYIfTop = offsetY;
        return (T) this;
    }

    /**
     * The window is exactly width by height and never switches direction, unlike QMUI, which
     * treats the height as a maximum and flips when there is no room.
     */
    public T show(View anchor) {
        window.setContentView(contentView);
        window.setWidth(width);
        window.setHeight(height);
        if (direction == DIRECTION_TOP) {
            window.showAsDropDown(anchor, 0, -(anchor.getHeight() + height + offsetYIfTop));
        } else {
            window.showAsDropDown(anchor);
        }
        return (T) this;
    }
}
