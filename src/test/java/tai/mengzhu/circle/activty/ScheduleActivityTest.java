/*
 * Checks ChineseDateUtil's numeral and weekday text, then drives ScheduleActivity. Plans saved for
 * two days of the current month must appear under the selected day, day cells are found in the
 * calendar by their LocalDate tag, and the month buttons page the calendar. assertShows compares
 * the date, lunar date and date_info lines with values built from the lunar calendar library and
 * ChineseDateUtil, and lists the expected plan titles.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.icoas.huogua.ciaosdian.R;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.recyclerview.widget.RecyclerView;

import tai.mengzhu.circle.entity.PlanModel;
import tai.mengzhu.circle.util.ChineseDateUtil;

@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {

    private ScheduleActivity activity;

    @Test
    public void chineseDateUtilWritesNumeralsAndWeekday() {
        // Each digit maps to its own numeral, so a day of 10 yields two characters.
        assertEquals("二〇二六年五月一〇", ChineseDateUtil.getDateInfo("2026年5月10"));
        assertEquals("星期一", ChineseDateUtil.getDayInfo(new LocalDate(2026, 5, 11)));
        assertEquals("星期日", ChineseDateUtil.getDayInfo(new LocalDate(2026, 5, 17)));
    }

    @Test
    public void showsTheSelectedDaysLunarDateAndPlansAndPagesMonths() {
        LocalDate today = new LocalDate();
        // other and empty are days of this month distinct from today and from each other (10 or
        // 11, 20 or 21); empty has no plan.
        LocalDate other = today.withDayOfMonth(today.getDayOfMonth() == 10 ? 11 : 10);
        LocalDate empty = today.withDayOfMonth(today.getDayOfMonth() == 20 ? 21 : 20);
        save("今日计划", today);
        save("他日计划", other);
        // Plans are saved before the activity is built so its first load finds them.
        activity = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        assertShows(today, "今日计划");

        // Day cells are tagged with their LocalDate; click idles the looper so the selection is
        // applied before asserting.
        click(calendar().findViewWithTag(other));
        assertShows(other, "他日计划");
        click(calendar().findViewWithTag(empty));
        assertShows(empty);

        // Next month moves the selection to the same day one month on, and the old month's cell
        // for empty is gone.
        click(activity.findViewById(R.id.nextMonth));
        assertShows(empty.plusMonths(1));
        assertNull(calendar().findViewWithTag(empty));
        // Two steps back land one month before the start, whose cell is then found by tag.
        click(activity.findViewById(R.id.lastMonth));
        click(activity.findViewById(R.id.lastMonth));
        assertShows(empty.minusMonths(1));
        assertNotNull(calendar().findViewWithTag(empty.minusMonths(1)));
    }

    private void save(String title, LocalDate date) {
        PlanModel plan = new PlanModel();
        plan.title = title;
        plan.content = "内容";
        plan.date = date.toString("yyyy-MM-dd");
        plan.save();
    }

    private View calendar() {
        return activity.findViewById(R.id.miui10Calendar);
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void assertShows(LocalDate date, String... titles) {
        Lunar lunar = Solar.fromYmd(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth()).getLunar();
        String monthDay = lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
        assertEquals(date.toString(), text(R.id.tv_data));
        assertEquals(monthDay, text(R.id.lunarDate));
        assertEquals(lunar.getYearInGanZhi() + "年" + monthDay, text(R.id.lunar));
        // The numeric string joins year, month and day without padding, as getDateInfo takes it;
        // date_info must end with that text, a space and the weekday.
        String dateInfo = ChineseDateUtil.getDateInfo(date.getYear() + "" + date.getMonthOfYear() + date.getDayOfMonth())
                + " " + ChineseDateUtil.getDayInfo(date);
        assertTrue(text(R.id.date_info).endsWith(dateInfo));
        RecyclerView plans = activity.findViewById(R.id.rv_1);
        // The plan list must hold exactly the given titles in order, so passing no titles demands
        // an empty list.
        assertEquals(titles.length, plans.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            TextView title = plans.getChildAt(i).findViewById(R.id.tv_plan_title);
            assertEquals(titles[i], title.getText().toString());
        }
    }
}
