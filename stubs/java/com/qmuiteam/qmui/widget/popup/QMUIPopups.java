// Stand-in for QMUI's QMUIPopups: a popup holding a list whose rows call the item listener.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

public final class QMUIPopups {
    private QMUIPopups() {
    }

    public static QMUIPopup listPopup(Context context, int width, int maxHeight, BaseAdapter adapter,
                                      AdapterView.OnItemClickListener onItemClickListener) {
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener);
        return new QMUIPopup(context, width, maxHeight).view(listView);
    }
}
