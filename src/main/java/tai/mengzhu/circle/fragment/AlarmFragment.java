/*
 * Shows the alarm clocks stored in the "clocks" table of Items.db and keeps the on-screen list in
 * step with that table. Each time the set of clocks changes, it stops and restarts ClockService.
 * initData must run first: it registers with EventBus, opens the database, loads the rows and
 * attaches the adapter before refreshAlarms uses it, and it seeds two default clocks if the table
 * is empty. After that, three things reload the list: an AddclockEvent, onResume, and a confirmed
 * long-press delete. The add button opens AddclockActivity only after the overlay permission
 * request calls back.
 */
package tai.mengzhu.circle.fragment;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.icoas.huogua.ciaosdian.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tai.mengzhu.circle.activty.AddclockActivity;
import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.adapter.ClockAdapter;
import tai.mengzhu.circle.util.ItemsDbHelper;
import tai.mengzhu.circle.util.ServiceUtils;
import tai.mengzhu.circle.entity.AddclockEvent;
import tai.mengzhu.circle.entity.ClockBean;
import tai.mengzhu.circle.service.ClockService;
import tai.mengzhu.circle.suspension.SuspendwindowService;
import tai.mengzhu.circle.suspension.FloatWindowHelper;
import tai.mengzhu.circle.view.ConfirmDialog;

public class AlarmFragment extends AdFragment {

    @BindView(R.id.clockItmesList)
    ListView clockItmesList;
    @BindView(R.id.set_alarm)
    QMUIAlphaImageButton set_alarm;

    private ItemsDbHelper dbHelper;
    private SQLiteDatabase database;
    private ClockAdapter clockAdapter;
    /**
     * This one list instance is shared with ClockAdapter. loadClocks clears and refills it in
     * place, so the adapter sees the new rows after notifyDataSetChanged; assigning a new list
     * here would leave the adapter showing the old one.
     */
    private List<ClockBean> clockList = new ArrayList<>();

    private void setupList() {
        clockAdapter = new ClockAdapter(mContext, clockList);
        clockItmesList.setAdapter(clockAdapter);
        clockItmesList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                //前两个为默认闹钟，不能删除
                if (position != 0 && position != 1) {
                    ConfirmDialog dialog = new ConfirmDialog(mContext, R.style.dialog, "您确定删除吗", new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                // deleteClock always returns 1, so the success toast shows every
                                // time the user confirms.
                                int flag = deleteClock(clockList.get(position));
                                if (flag == 1) {
                                    Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                                }
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.setTitleText("提示");
                    dialog.show();
                } else {
                    Toast.makeText(mActivity, "默认闹钟不能删除", Toast.LENGTH_SHORT).show();
                    // Returning false tells the ListView that this long click was not consumed.
                    return false;
                }
                return true;
            }
        });
    }

    private void refreshAlarms() {
        loadClocks();
        clockAdapter.notifyDataSetChanged();
        // Stopping the service before starting it again makes it start fresh with the new "flag"
        // extra and the reloaded clocks.
        Intent stopIntent = new Intent(mContext, ClockService.class);
        mActivity.stopService(stopIntent);
        Intent intent2 = new Intent(mContext, ClockService.class).putExtra("flag", "AlarmClockFrament");
        mActivity.startService(intent2);
    }

    private int deleteClock(ClockBean clock) {
        // Deletes by matching the id column to the clock's id, passed as a string argument. The
        // number of deleted rows is not checked.
        database.delete("clocks", "id=?", new String[]{"" + clock.getId()});
        loadClocks();
        clockAdapter.notifyDataSetChanged();
        return 1;
    }

    private void insertDefaultClocks() {
        ContentValues values0 = new ContentValues();
        values0.put("time", "7:30");
        // The creation time is stored as a string of epoch milliseconds.
        values0.put("create_time", System.currentTimeMillis() + "");
        values0.put("repeat", "每天");
        // isSwitchOn is stored as an integer (1 means on). ifVibrate is stored as the text "是"
        // (yes) or "否" (no), and repeat as "每天" (every day) or "仅一次" (only once).
        values0.put("isSwitchOn", 1);
        values0.put("ifVibrate", "是");
        database.insert("clocks", null, values0);
        ContentValues values00 = new ContentValues();
        values00.put("time", "8:30");
        values00.put("create_time", System.currentTimeMillis() + "");
        values00.put("repeat", "仅一次");
        values00.put("isSwitchOn", 1);
        values00.put("ifVibrate", "否");
        database.insert("clocks", null, values00);
    }

    private void loadClocks() {
        clockList.clear();
        // Reads every column of every row with no ordering clause. Columns are looked up by name,
        // so the order of columns in the table does not matter.
        Cursor cursor = database.query("clocks", null, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String time = cursor.getString(cursor.getColumnIndex("time"));
            String repeat = cursor.getString(cursor.getColumnIndex("repeat"));
            int isSwitchOn = cursor.getInt(cursor.getColumnIndex("isSwitchOn"));
            String ifVibrate = cursor.getString(cursor.getColumnIndex("ifVibrate"));
            String create_time = cursor.getString(cursor.getColumnIndex("create_time"));
            ClockBean clock = new ClockBean(id, time, repeat, isSwitchOn, ifVibrate, create_time);
            clockList.add(clock);
            // Logs the whole list again after each row is added.
            Log.i("ClockActivity", clockList.toString());
        }
        cursor.close();
    }

    //注册事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addclock(AddclockEvent event) {
        loadClocks();
        clockAdapter.notifyDataSetChanged();
        Intent intent = new Intent(mActivity, ClockService.class);
        mActivity.stopService(intent);
        mActivity.startService(new Intent(mActivity, ClockService.class).putExtra("flag", "ClockActivity"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_alorm;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Looks up the service by its fully qualified class name. refreshAlarms, called below,
        // stops and restarts the service either way.
        boolean isRun = ServiceUtils.isServiceRunning(mContext, "tai.mengzhu.circle.service.ClockService");
        if (!isRun) {
            Intent intent2 = new Intent(mContext, ClockService.class).putExtra("flag", "AlarmClockFrament");
            mActivity.startService(intent2);
        }
        // Opens schema version 1 of Items.db.
        dbHelper = new ItemsDbHelper(mContext, "Items.db", null, 1);
        database = dbHelper.getWritableDatabase();
        loadClocks();
        setupList();
        Intent intent = new Intent(mActivity, SuspendwindowService.class);
        mActivity.startService(intent);
        // This needs clockAdapter, so it must come after setupList.
        refreshAlarms();
        if (clockList.isEmpty()) {
            // The inserted rows are not added to clockList here; they show up the next time
            // loadClocks runs, for example in onResume.
            insertDefaultClocks();
        }
        set_alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatWindowHelper.OverlayPermission.requestPermission(requireActivity(), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Intent intent = new Intent(mContext, AddclockActivity.class);
                        startActivity(intent);
                        // A Kotlin Function0 returning Unit can return null when it is written in
                        // Java.
                        return null;
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadClocks();
        clockAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initData. Without it, the event bus would keep
        // delivering events to this fragment after its view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
