/*
 * Seeds the clocks table with two switched-on clocks and one switched-off clock, starts
 * ClockService, and checks the alarms it schedules. It then fires the once-only alarm and hands
 * the service start that this causes to a new ClockService. That start command is expected to
 * start SuspendwindowService with the clock's time, vibrate, switch the once-only clock off in the
 * table and leave one alarm scheduled. Finally SuspendwindowService runs with that intent and must
 * add a window that shows the time and closes when clicked.
 */
package tai.mengzhu.circle.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Vibrator;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import tai.mengzhu.circle.suspension.SuspendwindowService;
import tai.mengzhu.circle.util.ItemsDbHelper;

@RunWith(RobolectricTestRunner.class)
public class ClockServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new instance for each test method, so this field opens the database afresh
     * per test.
     */
    private final SQLiteDatabase db = new ItemsDbHelper(app, "Items.db", null, 1).getWritableDatabase();

    private void insert(String time, String repeat, int on, String vibrate) {
        ContentValues values = new ContentValues();
        values.put("time", time);
        values.put("repeat", repeat);
        values.put("isSwitchOn", on);
        values.put("ifVibrate", vibrate);
        db.insert("clocks", null, values);
    }

    private void start(Intent intent) {
        // Creates the service and delivers one start command with flags 0 and start id 1.
        Robolectric.buildService(ClockService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void setsOneAlarmPerOnClockAndRingsIt() {
        insert("6:45", "每天", 1, "否");
        insert("8:30", "仅一次", 1, "是");
        insert("9:00", "每天", 0, "是");
        // Taken before the service starts, so every trigger time must lie after it.
        long now = System.currentTimeMillis();
        start(new Intent(app, ClockService.class));

        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        List<String> times = new ArrayList<>();
        ScheduledAlarm once = null;
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            // Formats hour and minute without zero padding, to match the stored text such as 6:45.
            times.add(at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));
            // Each alarm must fall within the next day: 24 * 3600_000L is 86,400,000 ms.
            assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + 24 * 3600_000L);
            // Only the 8:30 clock is switched on at hour 8, so the hour alone picks out the
            // once-only alarm.
            if (at.get(Calendar.HOUR_OF_DAY) == 8) {
                once = alarm;
            }
        }
        // Sorted in natural string order because the order of scheduled alarms is not checked;
        // 9:00 is absent because its switch is off.
        times.sort(null);
        assertEquals("[6:45, 8:30]", times.toString());

        alarms.fireAlarm(once);
        start(shadowOf(app).getNextStartedService());
        Intent shown = shadowOf(app).getNextStartedService();
        assertEquals(SuspendwindowService.class.getName(), shown.getComponent().getClassName());
        assertEquals("8:30", shown.getStringExtra("time"));
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        Cursor cursor = db.rawQuery("select isSwitchOn from clocks where time=?", new String[]{"8:30"});
        cursor.moveToFirst();
        // The once-only clock is switched off after it rings.
        assertEquals(0, cursor.getInt(0));
        cursor.close();
        assertEquals(1, alarms.getScheduledAlarms().size());

        Robolectric.buildService(SuspendwindowService.class, shown).create().startCommand(0, 1);
        // The cast gives access to the views added through the window manager.
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf(app.getSystemService(WindowManager.class));
        TextView window = (TextView) windows.getViews().get(0);
        assertTrue(window.getText().toString().contains("8:30"));
        // Clicking the window removes it.
        window.performClick();
        assertEquals(0, windows.getViews().size());
    }
}
