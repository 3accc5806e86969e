/*
 * Clicks each launcher button of MainActivity under Robolectric and checks which activity it
 * starts, then checks that the calc and alarm buttons swap the fragment shown in
 * fragment_container.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.icoas.huogua.ciaosdian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.fragment.AlarmFragment;
import tai.mengzhu.circle.fragment.CalcuFrament;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsScreenOrFragment() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Object[][] screens = {
                {R.id.btn_que, QueActivity.class}, {R.id.btn_schedule, ScheduleActivity.class},
                {R.id.btn_search, SearchActivity.class}, {R.id.btn_feed, SheepFarmingActivity.class},
                {R.id.btn_disease, SheepFarmingActivity.class}, {R.id.btn_mass, JldwhsActivity.class},
                {R.id.btn_length, LghsActivity.class}, {R.id.btn_area, MjdwhsActivity.class},
                {R.id.btn_temp, TempActivity.class}, {R.id.btn_volume, VolumeActivity.class}};
        // Reading the next started intent after each click also removes it, so intents from
        // different buttons never mix.
        for (Object[] screen : screens) {
            main.findViewById((Integer) screen[0]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) screen[1]).getName(), started.getComponent().getClassName());
        }
        // btn_feed and btn_disease open the same screen; the disease button passes a type extra of
        // 2, with -1 standing for a missing extra.
        main.findViewById(R.id.btn_disease).performClick();
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));

        main.findViewById(R.id.btn_calc).performClick();
        // Idling the main looper lets the pending fragment transaction run before the container is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof CalcuFrament);
        main.findViewById(R.id.btn_alarm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof AlarmFragment);
    }
}
