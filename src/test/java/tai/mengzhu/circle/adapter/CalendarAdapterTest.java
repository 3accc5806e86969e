/*
 * Binds CalendarAdapter to a horizontal RecyclerView and checks that it shows thirty days from
 * this week's Monday, starts with today selected, marks a day that has a saved plan and moves the
 * selection on click. Backgrounds are identified by the resource they were created from.
 */
package tai.mengzhu.circle.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.icoas.huogua.ciaosdian.R;

import org.joda.time.DateTimeConstants;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tai.mengzhu.circle.entity.PlanModel;

@RunWith(RobolectricTestRunner.class)
public class CalendarAdapterTest {

    @Test
    public void showsThirtyDaysFromMondayWithTodaySelectedPlansMarkedAndClickSelects() {
        // today is today's offset from Monday, 0 to 6, which is also its row.
        LocalDate monday = new LocalDate().withDayOfWeek(DateTimeConstants.MONDAY);
        int today = Days.daysBetween(monday, new LocalDate()).getDays();
        PlanModel plan = new PlanModel();
        // Rows 10 and 12 lie beyond the first week, so they never coincide with today's row.
        plan.date = monday.plusDays(10).toString("yyyy-MM-dd");
        plan.save();

        CalendarAdapter adapter = new CalendarAdapter();
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication(), LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(adapter);

        assertEquals(30, rv.getChildCount());
        assertEquals(monday.toString("MM/dd"), text(rv, 0, R.id.tv_day));
        assertEquals(monday.plusDays(29).toString("MM/dd"), text(rv, 29, R.id.tv_day));
        assertTrue(adapter.getSelectedDay().isToday());
        assertEquals(R.mipmap.iv_week_sel, background(rv, today));
        assertEquals(R.mipmap.iv_week_nor, background(rv, 10));
        // Row 12 has neither a plan nor the selection, so its background is null.
        assertNull(rv.getChildAt(12).findViewById(R.id.main_bg).getBackground());

        int[] clicked = {-1};
        adapter.setOnDayClickListener((day, position) -> clicked[0] = position);
        // Clicking row 12 reports position 12, moves the selection there and clears today's
        // selected background.
        rv.getChildAt(12).performClick();
        assertEquals(12, clicked[0]);
        assertEquals(monday.plusDays(12).toString("MM/dd"), adapter.getSelectedDay().getDay());
        assertEquals(R.mipmap.iv_week_sel, background(rv, 12));
        assertNull(rv.getChildAt(today).findViewById(R.id.main_bg).getBackground());
    }

    private static String text(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static int background(RecyclerView rv, int row) {
        View bg = rv.getChildAt(row).findViewById(R.id.main_bg);
        return shadowOf(bg.getBackground()).getCreatedFromResId();
    }
}
