package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c_2;

import com.icoas.huogua.ciaosdian.R;
import com.necer.calendar.Miui10Calendar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ScheduleActivity_ViewBinding implements Unbinder {

    public ScheduleActivity_ViewBinding(final ScheduleActivity target, View source) {
        target.miui10Calendar = c_2.c(source,R.id.miui10Calendar,"field 'miui10Calendar'", Miui10Calendar.class);
        target.top_date = c_2.c(source,R.id.tv_data,"field 'top_date'", TextView.class);
        target.tv_tiangan = c_2.c(source,R.id.lunarDate,"field 'tv_tiangan'", TextView.class);
        target.lunarDate = c_2.c(source,R.id.lunar,"field 'lunarDate'", TextView.class);
        target.dateInfo = c_2.c(source,R.id.date_info,"field 'dateInfo'", TextView.class);
        target.topBar = c_2.c(source,R.id.topbar,"field 'topBar'", QMUITopBarLayout.class);
        target.rvPlans = c_2.c(source,R.id.rv_1,"field 'rvPlans'", RecyclerView.class);
        c_2.b(source,R.id.lastMonth,"method 'toggle'")
                .setOnClickListener(new b() {
                    @Override
                    public final void a(View view) {
                        target.toggle(view);
                    }
                });
        c_2.b(source,R.id.nextMonth,"method 'toggle'")
                .setOnClickListener(new b() {
                    @Override
                    public final void a(View view) {
                        target.toggle(view);
                    }
                });
    }
}
