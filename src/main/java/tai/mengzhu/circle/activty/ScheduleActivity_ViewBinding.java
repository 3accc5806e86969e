/*
 * Binds ScheduleActivity's seven view fields by id and routes clicks on the lastMonth and
 * nextMonth views to its toggle method. Each lookup fails with an error naming the field or method
 * if the id is missing or the view has the wrong type. The layout must therefore contain all nine
 * ids.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.icoas.huogua.ciaosdian.R;
import com.necer.calendar.Miui10Calendar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ScheduleActivity_ViewBinding implements Unbinder {

    public ScheduleActivity_ViewBinding(final ScheduleActivity target, View source) {
        target.miui10Calendar = Utils.findRequiredViewAsType(source,R.id.miui10Calendar,"field 'miui10Calendar'", Miui10Calendar.class);
        target.top_date = Utils.findRequiredViewAsType(source,R.id.tv_data,"field 'top_date'", TextView.class);
        target.tv_tiangan = Utils.findRequiredViewAsType(source,R.id.lunarDate,"field 'tv_tiangan'", TextView.class);
        target.lunarDate = Utils.findRequiredViewAsType(source,R.id.lunar,"field 'lunarDate'", TextView.class);
        target.dateInfo = Utils.findRequiredViewAsType(source,R.id.date_info,"field 'dateInfo'", TextView.class);
        target.topBar = Utils.findRequiredViewAsType(source,R.id.topbar,"field 'topBar'", QMUITopBarLayout.class);
        target.rvPlans = Utils.findRequiredViewAsType(source,R.id.rv_1,"field 'rvPlans'", RecyclerView.class);
        // DebouncingOnClickListener lets a tap through only when no other debounced tap was just
        // handled, so a quick double tap pages once. The same toggle serves both buttons and tells
        // them apart by view id.
        Utils.findRequiredView(source,R.id.lastMonth,"method 'toggle'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public final void doClick(View view) {
                        target.toggle(view);
                    }
                });
        // Same debounced routing as lastMonth; toggle pages forward for this id because it is not
        // lastMonth.
        Utils.findRequiredView(source,R.id.nextMonth,"method 'toggle'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public final void doClick(View view) {
                        target.toggle(view);
                    }
                });
    }
}
