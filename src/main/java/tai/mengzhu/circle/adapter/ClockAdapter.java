/*
 * Feeds a ListView from a List of ClockBean, filling one item_clock row per clock with its time,
 * repeat, vibrate choice and on/off state.
 */
package tai.mengzhu.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.icoas.huogua.ciaosdian.R;

import java.util.List;

import tai.mengzhu.circle.entity.ClockBean;

/**
 * Rows of the alarm list. The caller's list itself is kept, so refilling it and calling
 * notifyDataSetChanged shows the new rows.
 */
public class ClockAdapter extends BaseAdapter {
    private Context context;
    private List<ClockBean> clocks;

    public ClockAdapter(Context context, List<ClockBean> clocks) {
        this.context = context;
        this.clocks = clocks;
    }

    @Override
    public int getCount() {
        return clocks.size();
    }

    @Override
    public ClockBean getItem(int position) {
        return clocks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the clock's database id, so it stays with the clock when the list order
        // changes.
        return clocks.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. All four texts below are set every time, so no earlier
        // clock's values remain.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_clock, parent, false);
        }
        ClockBean clock = clocks.get(position);
        ((TextView) convertView.findViewById(R.id.tv_clock_time)).setText(clock.getTime());
        ((TextView) convertView.findViewById(R.id.tv_clock_repeat)).setText(clock.getRepeat());
        ((TextView) convertView.findViewById(R.id.tv_clock_vibrate)).setText("振动：" + clock.getIfVibrate());
        ((TextView) convertView.findViewById(R.id.tv_clock_switch)).setText(clock.getIsSwitchOn() == 1 ? "已开启" : "已关闭");
        return convertView;
    }
}
