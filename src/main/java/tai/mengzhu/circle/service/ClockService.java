/*
 * Turns the clocks table into AlarmManager alarms and acts when one fires. onStartCommand first
 * rings the clock named in the Intent, if any, then runs scheduleClocks, which sets an exact
 * wake-up alarm for every switched-on row at the time nextTime computes. The database is opened in
 * onCreate, shared by both steps and closed in onDestroy.
 */
package tai.mengzhu.circle.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.IBinder;
import android.os.Vibrator;

import java.util.Calendar;

import tai.mengzhu.circle.suspension.SuspendwindowService;
import tai.mengzhu.circle.util.ItemsDbHelper;

/**
 * Keeps one AlarmManager alarm per switched-on clock, at the clock's next "H:mm". Each alarm starts
 * this service again with the clock's id and time: it rings that clock, then sets the alarms anew.
 */
public class ClockService extends Service {

    public static final String EXTRA_CLOCK_ID = "clock_id";
    public static final String EXTRA_TIME = "time";

    private SQLiteDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        // Uses the same file name and version as AddclockActivity, so both see one clocks table.
        database = new ItemsDbHelper(this, "Items.db", null, 1).getWritableDatabase();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start without a clock id rings nothing and only reschedules.
        if (intent.hasExtra(EXTRA_CLOCK_ID)) {
            ring(intent.getIntExtra(EXTRA_CLOCK_ID, 0), intent.getStringExtra(EXTRA_TIME));
        }
        // Runs after ring, so a one-time clock switched off there is not set again, while a daily
        // clock gets its next alarm.
        scheduleClocks();
        return START_NOT_STICKY;
    }

    /**
     * A clock deleted or switched off since its alarm was set no longer has a switched-on row,
     * so it does not ring.
     */
    private void ring(int id, String time) {
        Cursor cursor = database.query("clocks", null, "id=? and isSwitchOn=1", new String[]{"" + id}, null, null, null);
        if (cursor.moveToNext()) {
            String repeat = cursor.getString(cursor.getColumnIndex("repeat"));
            String ifVibrate = cursor.getString(cursor.getColumnIndex("ifVibrate"));
            startService(new Intent(this, SuspendwindowService.class).putExtra(SuspendwindowService.EXTRA_TIME, time));
            if ("是".equals(ifVibrate)) {
                ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(2000);
            }
            // Switching a 仅一次 clock off here keeps it from being rescheduled and from showing as
            // on in the list.
            if ("仅一次".equals(repeat)) {
                ContentValues values = new ContentValues();
                values.put("isSwitchOn", 0);
                database.update("clocks", values, "id=?", new String[]{"" + id});
            }
        }
        cursor.close();
    }

    private void scheduleClocks() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Cursor cursor = database.query("clocks", null, "isSwitchOn=?", new String[]{"1"}, null, null, null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String time = cursor.getString(cursor.getColumnIndex("time"));
            Intent intent = new Intent(this, ClockService.class).putExtra(EXTRA_CLOCK_ID, id).putExtra(EXTRA_TIME, time);
            // The clock id is the request code, so each clock has its own PendingIntent.
            // Scheduling the same clock again updates its extras and replaces its earlier alarm.
            PendingIntent pendingIntent = PendingIntent.getService(this, id, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, nextTime(time), pendingIntent);
        }
        cursor.close();
    }

    /**
     * Today at "H:mm" when that is still ahead, else tomorrow.
     */
    private long nextTime(String time) {
        String[] parts = time.split(":");
        Calendar now = Calendar.getInstance();
        Calendar next = (Calendar) now.clone();
        next.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        next.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // A time equal to now counts as past. When a clock's alarm runs this at 7:05:00.3 for
        // "7:05", today's 7:05:00.000 is not after now, so the next ring is tomorrow at 7:05. At
        // 14:30, the time "18:00" stays today.
        if (!next.after(now)) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        return next.getTimeInMillis();
    }

    @Override
    public void onDestroy() {
        database.close();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
