// Stand-in for QMUI's QMUIPopup.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;

public class QMUIPopup extends QMUINormalPopup<QMUIPopup> {
    public QMUIPopup(Context context, int width, int height) {
        super(context, width, height);
    }
}
