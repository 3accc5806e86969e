/*
 * Wires each button of the main layout in init. Most start a screen through open, two start
 * SheepFarmingActivity with 1 or 2, and two swap a fragment into fragment_container through show.
 */
package tai.mengzhu.circle.activty;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import com.icoas.huogua.ciaosdian.R;

import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.fragment.AlarmFragment;
import tai.mengzhu.circle.fragment.CalcuFrament;

/**
 * The app's start: one button per screen, and a container that shows the alarm or the calculator fragment.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        open(R.id.btn_que, QueActivity.class);
        open(R.id.btn_schedule, ScheduleActivity.class);
        open(R.id.btn_search, SearchActivity.class);
        // These two buttons share one screen class and differ only in the number passed.
        findViewById(R.id.btn_feed).setOnClickListener(v -> SheepFarmingActivity.start(this, 1));
        findViewById(R.id.btn_disease).setOnClickListener(v -> SheepFarmingActivity.start(this, 2));
        open(R.id.btn_mass, JldwhsActivity.class);
        open(R.id.btn_length, LghsActivity.class);
        open(R.id.btn_area, MjdwhsActivity.class);
        open(R.id.btn_temp, TempActivity.class);
        open(R.id.btn_volume, VolumeActivity.class);
        findViewById(R.id.btn_alarm).setOnClickListener(v -> show(new AlarmFragment()));
        findViewById(R.id.btn_calc).setOnClickListener(v -> show(new CalcuFrament()));
    }

    private void open(int buttonId, Class<? extends Activity> screen) {
        // Each click builds a fresh Intent for the given class, so one helper serves every plain
        // button.
        findViewById(buttonId).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }

    @SuppressWarnings("deprecation")
    private void show(Fragment fragment) {
        // replace drops whatever fragment the container held, and each tap passes a new instance,
        // so switching between alarm and calculator starts the chosen one afresh.
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
