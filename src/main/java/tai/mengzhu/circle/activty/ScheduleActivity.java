/*
 * Shows a calendar with the saved plans for the chosen day. Each date change writes solar, lunar
 * and week details into the header texts. It then reloads the PlanModel rows from LitePal whose
 * date column equals that day as yyyy-MM-dd. On start, the same query runs for today.
 * setupPlanList must run before either loader, because both skip the adapter while it is null.
 */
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

import com.necer.entity.Lunar;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.InnerPainter;
import com.necer.utils.CalendarUtil;

import org.joda.time.LocalDate;

import java.text.SimpleDateFormat;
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

    @BindView(R.id.miui10Calendar)
    Miui10Calendar miui10Calendar;
    @BindView(R.id.tv_data)
    TextView top_date;
    @BindView(R.id.lunarDate)
    TextView tv_tiangan;
    @BindView(R.id.lunar)
    TextView lunarDate;
    @BindView(R.id.date_info)
    TextView dateInfo;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv_1)
    RecyclerView rvPlans;

    private PlanAdapter planAdapter;
    /**
     * Day whose plans are listed, in yyyy-MM-dd form.
     */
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
        topBar.setTitle("");
        topBar.addLeftBackImageButton().setOnClickListener(v-> onBackClick(v));
        List<String> list= Arrays.asList("", "", "", "", "", "");
        miui10Calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
        ((InnerPainter)miui10Calendar.getCalendarPainter()).setPointList(list);
        setupPlanList();
        miui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                // A null date clears only the short lunar label; the other labels and the plan
                // list keep their earlier content.
                if (localDate != null) {
                    Lunar lunar = CalendarUtil.getCalendarDate(localDate).lunar;
                    tv_tiangan.setText(lunar.lunarMonthStr + lunar.lunarDayStr);
                    top_date.setText(localDate.toString());
                    lunarDate.setText(lunar.lunarYearStr+""+lunar.lunarMonthStr + lunar.lunarDayStr);
                    // The week number is the ISO week of the week-based year, and LocalDate.of
                    // throws for an impossible date. The key passed to getDateInfo joins year,
                    // month and day without padding; for example, 2024, 3 and 5 give 202435.
                    dateInfo.setText("" + java.time.LocalDate.of(year, month, localDate.getDayOfMonth()).get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)+""
                            + ChineseDateUtil.getDateInfo(year + "" + month +  "" +localDate.getDayOfMonth()) + " " + ChineseDateUtil.getDayInfo(localDate));
                    // Uses the same pattern as loadTodayPlans, so both paths query LitePal with
                    // the date column in one format.
                    selectedDate = localDate.toString("yyyy-MM-dd");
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
    /**
     * Queries plans whose date column equals this exact string; the result is dropped if this runs
     * before setupPlanList.
     */
    private void loadPlans(String date) {
        List<PlanModel> list = LitePal.where("date = ?", date).find(PlanModel.class);
        if (planAdapter != null) {
            planAdapter.setPlans(list);
        }
    }

    private void loadTodayPlans() {
        // SimpleDateFormat uses the device's default time zone, so this is the local calendar day.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        selectedDate = today;
        List<PlanModel> list = LitePal.where("date = ?", today).find(PlanModel.class);
        if (planAdapter != null) {
            planAdapter.setPlans(list);
        }
    }

    /**
     * The binding wires both lastMonth and nextMonth to this method; any id other than lastMonth
     * pages forward.
     */
    @OnClick
    public void toggle(View view) {
        if (view.getId() == R.id.lastMonth) {
            miui10Calendar.toLastPager();
        } else {
            miui10Calendar.toNextPager();
        }
    }

}
