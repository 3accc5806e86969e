/*
 * Lets the user pick an hour, a minute and two radio choices, then writes one row to the clocks
 * table of Items.db. init sets the pickers' ranges and starting values and wires the save button.
 * saveClock builds the row from the current picker and group state, and checkedText turns each
 * group's choice into the stored text.
 */
package tai.mengzhu.circle.activty;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.icoas.huogua.ciaosdian.R;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;

import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.entity.AddclockEvent;
import tai.mengzhu.circle.util.ItemsDbHelper;

/**
 * Adds one clock: hour and minute start at the current time, repeat and vibrate at 每天 and 是.
 * Saving stores the row switched on, tells the alarm list through AddclockEvent and closes.
 */
public class AddclockActivity extends BaseActivity {

    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    private RadioGroup repeatGroup;
    private RadioGroup vibrateGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addclock;
    }

    @Override
    protected void init() {
        hourPicker = findViewById(R.id.np_hour);
        minutePicker = findViewById(R.id.np_minute);
        repeatGroup = findViewById(R.id.rg_repeat);
        vibrateGroup = findViewById(R.id.rg_vibrate);
        Calendar now = Calendar.getInstance();
        // Hours run 0–23 to match Calendar.HOUR_OF_DAY, so the stored hour is a 24-hour hour.
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setValue(now.get(Calendar.HOUR_OF_DAY));
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setValue(now.get(Calendar.MINUTE));
        findViewById(R.id.btn_save_clock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is written before the event is posted, so a listener that reloads the
                // table on AddclockEvent already finds it.
                saveClock();
                EventBus.getDefault().post(new AddclockEvent());
                finish();
            }
        });
    }

    private void saveClock() {
        ItemsDbHelper dbHelper = new ItemsDbHelper(this, "Items.db", null, 1);
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        int minute = minutePicker.getValue();
        // Only the minute is zero-padded: hour 7 and minute 5 give "7:05", and hour 14 and minute
        // 30 give "14:30". ClockService splits this text on the colon.
        values.put("time", hourPicker.getValue() + (minute < 10 ? ":0" : ":") + minute);
        values.put("create_time", System.currentTimeMillis() + "");
        values.put("repeat", checkedText(repeatGroup));
        values.put("isSwitchOn", 1);
        values.put("ifVibrate", checkedText(vibrateGroup));
        database.insert("clocks", null, values);
        dbHelper.close();
    }

    private String checkedText(RadioGroup group) {
        // Needs a checked button in the group, and that button's label is what gets stored.
        // ClockService compares the stored text against 是 and 仅一次.
        RadioButton button = findViewById(group.getCheckedRadioButtonId());
        return button.getText().toString();
    }
}
