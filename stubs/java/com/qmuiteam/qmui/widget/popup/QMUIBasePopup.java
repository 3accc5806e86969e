// Stand-in for QMUI's QMUIBasePopup (its AAR needs androidx): a PopupWindow with a skin and a dismiss listener.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.widget.PopupWindow;

import com.qmuiteam.qmui.skin.QMUISkinManager;

@SuppressWarnings("unchecked")
public abstract class QMUIBasePopup<T extends QMUIBasePopup> {
    protected final Context context;
    protected final PopupWindow window;
    private QMUISkinManager skinManager;

    QMUIBasePopup(Context context) {
        this.context = context;
        window = new PopupWindow(context);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
    }

    /**
     * The skin manager is only stored and never read here, whereas QMUI's popups apply that skin
     * to the window.
     */
    public T skinManager(QMUISkinManager skinManager) {
        this.skinManager = skinManager;
        return (T) this;
    }

    public T onDismiss(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
        return (T) this;
    }

    public void dismiss() {
        window.dismiss();
    }
}
