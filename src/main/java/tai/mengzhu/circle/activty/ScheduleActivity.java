package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.icoas.huogua.ciaosdian.R;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import e.i.k.b;

import i.a.a.l;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.adapter.PlanAdapter;
import tai.mengzhu.circle.entity.PlanModel;
import tai.mengzhu.circle.util.ChineseDateUtil;

public class ScheduleActivity extends BaseActivity {

    @BindView
    Miui10Calendar miui10Calendar;
    @BindView
    TextView top_date;
    @BindView
    TextView tv_tiangan;
    @BindView
    TextView lunarDate;
    @BindView
    TextView dateInfo;
    @BindView
    QMUITopBarLayout topBar;
    @BindView
    RecyclerView rvPlans;

    private PlanAdapter planAdapter;
    private String selectedDate;


    private void setupPlanList() {
        planAdapter = new PlanAdapter();
        rvPlans.setLayoutManager(new LinearLayoutManager(this));
        rvPlans.setAdapter(planAdapter);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.schedule;
    }

    @Override
    protected void init() {
        topBar.w("");
        topBar.r().setOnClickListener(v-> onBackClick(v));
        List<String> list= Arrays.asList("", "", "", "", "", "");
        miui10Calendar.setCheckMode(e.i.l.d_2.SINGLE_DEFAULT_CHECKED);
        ((e.i.o.d_2)miui10Calendar.getCalendarPainter()).m(list);
        setupPlanList();
        miui10Calendar.setOnCalendarChangedListener(new e.i.n.a() {
            @Override
            public void a(BaseCalendar baseCalendar, int year, int month, l localDate, e.i.l.e_2 localDate1) {
                if (localDate != null) {
                    b calendar = e.i.p.c_2.a(localDate).b;
                    tv_tiangan.setText(calendar.g + calendar.f);
                    top_date.setText(localDate.z(""));
                    lunarDate.setText(calendar.h+""+calendar.g + calendar.f);
                    dateInfo.setText("" + LocalDate.of(year, month, localDate.q()).get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)+""
                            + ChineseDateUtil.getDateInfo(year + "" + month +  "" +localDate.q()) + " " + ChineseDateUtil.getDayInfo(localDate));
                    selectedDate = localDate.z("yyyy-MM-dd");
                    loadPlans(selectedDate);
                } else {
                    tv_tiangan.setText("");
                }
            }
        });
        loadTodayPlans();
    }
    private void onBackClick(View v) {
        finish();
    }
    private void loadPlans(String date) {
        List<PlanModel> list = LitePal.where("date = ?", date).find(PlanModel.class);
        if (planAdapter != null) {
            planAdapter.D(list);
        }
    }

    private void loadTodayPlans() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        selectedDate = today;
        List<PlanModel> list = LitePal.where("date = ?", today).find(PlanModel.class);
        if (planAdapter != null) {
            planAdapter.D(list);
        }
    }

    @OnClick
    public void toggle(View view) {
        if (view.getId() == R.id.lastMonth) {
            miui10Calendar.H();
        } else {
            miui10Calendar.I();
        }
    }

}
