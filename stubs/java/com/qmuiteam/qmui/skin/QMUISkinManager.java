// Stand-in for QMUI's QMUISkinManager: the one default skin, which the popups accept and keep.
package com.qmuiteam.qmui.skin;

import android.content.Context;

public final class QMUISkinManager {
    private static QMUISkinManager defaultInstance;

    private QMUISkinManager() {
    }

    public static synchronized QMUISkinManager defaultInstance(Context context) {
        if (defaultInstance == null) {
            defaultInstance = new QMUISkinManager();
        }
        return defaultInstance;
    }
}
