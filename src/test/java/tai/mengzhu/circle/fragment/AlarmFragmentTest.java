/*
 * Hosts an AlarmFragment in a bare Activity under Robolectric and drives it through its list, its
 * dialogs and its add button, checking list contents, toasts, started services and started
 * activities. start attaches the fragment synchronously before each test, and stop destroys the
 * host after it. Each helper clicks a row or a dialog button and then idles the main looper, so
 * that posted work such as a dialog, a toast or a list reload has run before the next assertion.
 * The tests also write straight to the clocks table of Items.db, which the fragment is expected to
 * read back when it reloads.
 */
package tai.mengzhu.circle.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.icoas.huogua.ciaosdian.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.activty.AddclockActivity;
import tai.mengzhu.circle.entity.ClockBean;
import tai.mengzhu.circle.service.ClockService;
import tai.mengzhu.circle.util.ItemsDbHelper;

@RunWith(RobolectricTestRunner.class)
public class AlarmFragmentTest {
    private ActivityController<Activity> host;
    private AlarmFragment fragment;
    private ShadowApplication app;

    @Before
    public void start() {
        app = shadowOf(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup();
        fragment = new AlarmFragment();
        // commitNow adds the fragment at once, so clockItmesList and set_alarm already exist when
        // the tests read them.
        host.get().getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs work posted to the main thread during creation before any test looks at the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stop() {
        host.destroy();
    }

    private ClockBean clock(int position) {
        // Reads the row's data from the list adapter rather than from its view.
        return (ClockBean) fragment.clockItmesList.getAdapter().getItem(position);
    }

    private void longPress(int position) {
        // getChildAt counts from the first visible row, so the index matches the data position
        // only while the list is unscrolled and every row is laid out, as with the two or three
        // rows used here.
        fragment.clockItmesList.getChildAt(position).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void answer(int buttonId) {
        // Acts on whichever dialog was shown last, so it must follow the longPress that opened
        // that dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsDefaultsAndDeletesOnlyOthersAfterConfirm() {
        ListView list = fragment.clockItmesList;
        // A fresh database holds two clocks: 7:30 every day and 8:30 once.
        assertEquals(2, list.getCount());
        assertEquals("7:30", clock(0).getTime());
        assertEquals("每天", clock(0).getRepeat());
        assertEquals("8:30", clock(1).getTime());
        assertEquals("仅一次", clock(1).getRepeat());

        // Long-pressing a default clock only shows a toast saying that default clocks can't be
        // deleted.
        longPress(1);
        assertEquals("默认闹钟不能删除", ShadowToast.getTextOfLatestToast());

        ContentValues values = new ContentValues();
        values.put("time", "9:15");
        values.put("repeat", "每天");
        values.put("isSwitchOn", 1);
        values.put("ifVibrate", "否");
        // Inserts a third row straight into the table, with the same file name and version the
        // other tests open, bypassing the fragment.
        new ItemsDbHelper(host.get(), "Items.db", null, 1).getWritableDatabase().insert("clocks", null, values);
        // Pausing and resuming the host is what makes the fragment query the table again here; the
        // count is only checked after this cycle.
        host.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getCount());

        // Row 2 is the inserted 9:15 clock, which is not a default, so a dialog with cancel and
        // confirm buttons opens.
        longPress(2);
        answer(R.id.btn_dialog_cancel);
        // Cancel closes the dialog, and the row stays.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, list.getCount());

        longPress(2);
        // Confirm deletes the row, shrinks the list back to two rows and shows a success toast.
        answer(R.id.btn_dialog_confirm);
        assertEquals(2, list.getCount());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addingAClockSavesItAndReloadsTheList() {
        // Forgets services started during setup, so getNextStartedService below returns the one
        // started by saving.
        app.clearStartedServices();
        // Built as its own activity, apart from the host; nothing here pauses or resumes the host,
        // yet the fragment's list is expected to grow to 3.
        AddclockActivity add = Robolectric.buildActivity(AddclockActivity.class).setup().get();
        ((NumberPicker) add.findViewById(R.id.np_hour)).setValue(6);
        ((NumberPicker) add.findViewById(R.id.np_minute)).setValue(45);
        add.findViewById(R.id.rb_vibrate_no).performClick();
        add.findViewById(R.id.btn_save_clock).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(add.isFinishing());
        assertEquals(3, fragment.clockItmesList.getCount());
        ClockBean saved = clock(2);
        // Hour 6 and minute 45 are stored as 6:45, with no leading zero on the hour.
        assertEquals("6:45", saved.getTime());
        // No repeat option was chosen, so the saved repeat is the every-day value.
        assertEquals("每天", saved.getRepeat());
        assertEquals("否", saved.getIfVibrate());
        assertEquals(1, saved.getIsSwitchOn());
        // create_time is stored as text and must parse as a positive long.
        assertTrue(Long.parseLong(saved.getCreate_time()) > 0);
        assertEquals(ClockService.class.getName(), app.getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void addButtonAsksForOverlayPermission() {
        // With overlay drawing refused, the add button opens the system page that grants it for
        // this package instead of the add screen.
        ShadowSettings.setCanDrawOverlays(false);
        fragment.set_alarm.performClick();
        // getNextStartedActivity removes the intent it returns, so the check after the second
        // click sees only the newer intent.
        Intent settings = app.getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + host.get().getPackageName(), settings.getDataString());

        ShadowSettings.setCanDrawOverlays(true);
        fragment.set_alarm.performClick();
        assertEquals(AddclockActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }
}
