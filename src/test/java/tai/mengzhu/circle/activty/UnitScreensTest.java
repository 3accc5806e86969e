/*
 * Drives the five unit conversion screens under Robolectric by typing a value, picking input or
 * filter units from a popup list and reading each result row as number and unit name. Each helper
 * idles the main looper after its action so text watchers and popup handling finish before rows
 * are read. The expected rows fix conversion factors, row order per screen, number formatting
 * without trailing zeros, and how blank input, a lone dot and an early filter are handled.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.icoas.huogua.ciaosdian.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnitScreensTest {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the unit text, then picks the popup's row at position. */
    private static void pick(Activity a, int id, int position) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The popup is the latest one the application showed, and its content view is cast to
        // ListView, so each unit chooser has to be a ListView.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // performItemClick needs a row view, so one is built from the adapter for that position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each result row as "number name". */
    private static List<String> rows(Activity a, int id) {
        ViewGroup list = a.findViewById(id);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_num)).getText() + " " + ((TextView) row.findViewById(R.id.tv_name)).getText());
        }
        return rows;
    }

    @Test
    public void massConvertsPicksUnitFiltersAndClears() {
        Activity a = Robolectric.buildActivity(JldwhsActivity.class).setup().get();
        assertEquals("千克（kg）", ((TextView) a.findViewById(R.id.inputUnitText)).getText().toString());
        type(a, R.id.valueInput, "1");
        // From 1 kg the eight rows run in fixed order, e.g. 1000 g and 2.204622622 lb, with no
        // trailing zeros.
        assertEquals(Arrays.asList("0.001 吨(t)", "1 千克(kg)", "1000 克(g)", "1000000 毫克(mg)", "1000000000 微克(μg)",
                "2.204622622 磅(lb)", "35.27396195 盎司(oz)", "5000 克拉(ct)"), rows(a, R.id.resultList));
        // Position 0 is the tonne, so the gram row becomes 1000000.
        pick(a, R.id.inputUnitText, 0);
        assertEquals("吨（t）", ((TextView) a.findViewById(R.id.inputUnitText)).getText().toString());
        assertEquals("1000000 克(g)", rows(a, R.id.resultList).get(2));
        // A filter at position 3 leaves only the gram row.
        pick(a, R.id.filterUnitText, 3);
        assertEquals("克（g）", ((TextView) a.findViewById(R.id.filterUnitText)).getText().toString());
        assertEquals(Arrays.asList("1000000 克(g)"), rows(a, R.id.resultList));
        // Clearing the input keeps the filter and shows 0 rather than hiding the row.
        type(a, R.id.valueInput, "");
        assertEquals(Arrays.asList("0 克(g)"), rows(a, R.id.resultList));
    }

    @Test
    public void lengthFromFeet() {
        Activity a = Robolectric.buildActivity(LghsActivity.class).setup().get();
        type(a, R.id.valueInput, "1");
        // Feet is input position 8; 1 ft gives 0.3048 m at row 1 and 12 inch at row 7.
        pick(a, R.id.inputUnitText, 8);
        List<String> rows = rows(a, R.id.resultList);
        assertEquals("0.3048 米(m)", rows.get(1));
        assertEquals("12 英寸(inch)", rows.get(7));
    }

    @Test
    public void areaFromSquareKilometres() {
        Activity a = Robolectric.buildActivity(MjdwhsActivity.class).setup().get();
        type(a, R.id.inputEdit, "2");
        // On the area screen the unit picked here narrows results to one row: 2 from the starting
        // unit gives 200 ha.
        pick(a, R.id.resultUnitText, 7);
        assertEquals(Arrays.asList("200 公顷(ha)"), rows(a, R.id.resultList));
    }

    @Test
    public void temperatureFromCelsius() {
        Activity a = Robolectric.buildActivity(TempActivity.class).setup().get();
        type(a, R.id.inputValue, "100");
        // 100 °C is listed on all five scales, e.g. 212 °F and 373.15 K.
        assertEquals(Arrays.asList("100 摄氏(°C)", "212 华氏(°F)", "373.15 开氏(K)", "671.67 兰氏(°R)", "80 列氏(°Re)"),
                rows(a, R.id.recyclerView));
    }

    @Test
    public void volumeFromUsGallons() {
        Activity a = Robolectric.buildActivity(VolumeActivity.class).setup().get();
        // The unit is picked before typing; 1 US gallon gives 3.785411784 l and 128 fl oz.
        pick(a, R.id.tvInputUnit, 7);
        type(a, R.id.etInput, "1");
        List<String> rows = rows(a, R.id.recyclerView);
        assertEquals("3.785411784 升(l)", rows.get(5));
        assertEquals("128 美制液体盎司(oz)", rows.get(8));
    }

    @Test
    public void aLoneDotWhileTypingCountsAsZero() {
        Object[][] screens = {{JldwhsActivity.class, R.id.valueInput, R.id.resultList, "0 吨(t)"},
                {LghsActivity.class, R.id.valueInput, R.id.resultList, "0 千米(km)"},
                {MjdwhsActivity.class, R.id.inputEdit, R.id.resultList, "0 平方千米(k㎡)"},
                {TempActivity.class, R.id.inputValue, R.id.recyclerView, "0 摄氏(°C)"},
                {VolumeActivity.class, R.id.etInput, R.id.recyclerView, "0 立方千米(km)"}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity a = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
            // Typing 5 then a lone dot makes the first row read 0 on every screen instead of
            // keeping 5.
            type(a, (int) screen[1], "5");
            type(a, (int) screen[1], ".");
            assertEquals(screen[3], rows(a, (int) screen[2]).get(0));
        }
    }

    @Test
    public void aFilterPickedBeforeTypingShowsItsRow() {
        for (Class<? extends Activity> screen : Arrays.asList(JldwhsActivity.class, LghsActivity.class)) {
            Activity a = Robolectric.buildActivity(screen).setup().get();
            // A filter picked with no input still shows that unit's row, valued 0.
            pick(a, R.id.filterUnitText, 2);
            assertEquals(Arrays.asList(screen == JldwhsActivity.class ? "0 千克(kg)" : "0 米(m)"), rows(a, R.id.resultList));
        }
    }
}
