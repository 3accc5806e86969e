/*
 * A volume unit conversion screen: the user types a number, picks its unit from one popup, and
 * picks which result units to list from another. The tvInputUnit popup sets volumeUnit, and the
 * tvShowUnit popup sets selectedIndex. Every text edit or popup choice runs updateDataList, which
 * refills the rows, and then refreshConversion, which hands the parsed value and unit to the
 * adapter and redraws. init never fills dataList, so no rows show until the first edit or choice.
 */
package tai.mengzhu.circle.activty;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.icoas.huogua.ciaosdian.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tai.mengzhu.circle.adapter.MeasuringAdapter;
import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.entity.Namemolde;
import tai.mengzhu.circle.util.DimenUtil;
import tai.mengzhu.circle.util.AreaUnit.AreaUnitType;
import tai.mengzhu.circle.view.DividerDecoration;

/**
 * 体积单位换算
 */
public final class VolumeActivity extends BaseActivity {
    /**
     * Backs the adapter's rows. It is final and is cleared and refilled in place by
     * updateDataList, never reassigned.
     */
    private final ArrayList<Namemolde> dataList = new ArrayList<>();
    private final MeasuringAdapter adapter = new MeasuringAdapter(dataList);
    /**
     * Position chosen in the show-unit popup: 0 lists all ten units, and 1 to 10 list one unit
     * each. It starts at 0.
     */
    private int selectedIndex;
    /**
     * Holds the most recently shown popup from either selector, so an item click can dismiss it.
     */
    private QMUIPopup popupWindow;
    /**
     * Unit of the typed number. It starts as VO_M, is handed to the adapter in init, and changes
     * only through the input-unit popup.
     */
    private AreaUnitType volumeUnit = AreaUnitType.VO_M;
    /**
     * Cache used by findCachedView, keyed by view id.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_volume;
    }

    // Looks a view up once and keeps it for later calls
    public View findCachedView(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        // Only a non-null lookup is stored, so an id with no view is searched again on every call.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).setTitle("体积单位换算");
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> finish());
        ((RecyclerView) findCachedView(R.id.recyclerView)).setLayoutManager(new LinearLayoutManager(context));
        ((RecyclerView) findCachedView(R.id.recyclerView)).setAdapter(adapter);
        // The adapter has a unit before any value is typed; refreshConversion sets it again with
        // each value.
        adapter.setUnit(volumeUnit);
        ((RecyclerView) findCachedView(R.id.recyclerView)).addItemDecoration(new DividerDecoration(context, 0, DimenUtil.dpToPx(context, 0.5f), getResources().getColor(R.color.color_f1)));

        ((TextView) findCachedView(R.id.tvShowUnit)).setOnClickListener(v -> {
            // Label 0 is "all units", and labels 1 to 10 follow the same order as cases 1 to 10 of
            // updateDataList. For example, picking "升（l）" at position 6 sets selectedIndex to 6,
            // which leaves a single VO_L row.
            List<String> data = new ArrayList<>();
            data.add("全部单位 ");
            data.add("立方千米（km）");
            data.add("立方米（m）");
            data.add("立方分米（dm）");
            data.add("立方厘米（cm）");
            data.add("立方毫米（mm³）");
            data.add("升（l）");
            data.add("英制加仑（uk gal）");
            data.add("美制加仑（us gal）");
            data.add("美制液体盎司（oz）");
            data.add("英制液体盎司（oz）");

            // This local ArrayAdapter shadows the adapter field, so inside this lambda "adapter"
            // means the popup's list adapter, not the results adapter.
            ArrayAdapter adapter = new ArrayAdapter(context, R.layout.simple_list_item, data);
            AdapterView.OnItemClickListener listener = (parent, view, position, id) -> {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // selectedIndex must be set before updateDataList, because that method reads it to
                // choose the rows.
                selectedIndex = position;
                updateDataList();
                ((TextView) findCachedView(R.id.tvShowUnit)).setText(data.get(position));
                refreshConversion();
            };
            // The popup is 150 by 300 dp and is anchored to the tapped label. It prefers to open
            // downward and is shifted 5 dp when shown above.
            popupWindow = QMUIPopups.listPopup(context, QMUIDisplayHelper.dp2px(context, 150), QMUIDisplayHelper.dp2px(context, 300), adapter, listener)
                    .animStyle(3)
                    .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
                    .shadow(true).offsetYIfTop(QMUIDisplayHelper.dp2px(context, 5)).skinManager(QMUISkinManager.defaultInstance(context)).onDismiss(() -> {

            }).show(v);
        });
        ((TextView) findCachedView(R.id.tvInputUnit)).setOnClickListener(v -> {
            // This list has no "all units" entry, so positions start at 0 with the first unit, one
            // below the show-unit list.
            List<String> data = new ArrayList<>();
            data.add("立方千米（km）");
            data.add("立方米（m）");
            data.add("立方分米（dm）");
            data.add("立方厘米（cm）");
            data.add("立方毫米（mm³）");
            data.add("升（l）");
            data.add("英制加仑（uk gal）");
            data.add("美制加仑（us gal）");
            data.add("美制液体盎司（oz）");
            data.add("英制液体盎司（oz）");

            ArrayAdapter adapter = new ArrayAdapter(context, R.layout.simple_list_item, data);
            AdapterView.OnItemClickListener listener = (parent, view, position, id) -> {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                ((TextView) findCachedView(R.id.tvInputUnit)).setText(data.get(position));
                // The position is mapped to a unit type. For example, position 5, "升（l）", sets
                // volumeUnit to VO_L.
                switch (position) {
                    case 0:
                        volumeUnit = AreaUnitType.VO_KM;
                        break;
                    case 1:
                        volumeUnit = AreaUnitType.VO_M;
                        break;
                    case 2:
                        volumeUnit = AreaUnitType.VO_FM;
                        break;
                    case 3:
                        volumeUnit = AreaUnitType.VO_CM;
                        break;
                    case 4:
                        volumeUnit = AreaUnitType.VO_HM;
                        break;
                    case 5:
                        volumeUnit = AreaUnitType.VO_L;
                        break;
                    case 6:
                        volumeUnit = AreaUnitType.VO_UKGAL;
                        break;
                    case 7:
                        volumeUnit = AreaUnitType.VO_USGAL;
                        break;
                    case 8:
                        volumeUnit = AreaUnitType.VO_MOZ;
                        break;
                    case 9:
                        volumeUnit = AreaUnitType.VO_YOZ;
                        break;
                    case 10:
                        volumeUnit = AreaUnitType.VO_YOZ;
                        break;
                }
                // The rows are rebuilt for the current selectedIndex, then the typed value is
                // re-sent with the new unit.
                updateDataList();
                refreshConversion();
            };
            popupWindow = QMUIPopups.listPopup(context, QMUIDisplayHelper.dp2px(context, 150), QMUIDisplayHelper.dp2px(context, 300), adapter, listener)
                    .animStyle(3)
                    .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
                    .shadow(true).offsetYIfTop(QMUIDisplayHelper.dp2px(context, 5)).skinManager(QMUISkinManager.defaultInstance(context)).onDismiss(() -> {

            }).show(v);

        });
        ((EditText) findCachedView(R.id.etInput)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including deletions, so the results follow the text
                // keystroke by keystroke.
                if (!TextUtils.isEmpty(s)) {
                    updateDataList();
                    refreshConversion();
                } else {
                    // On empty input the value drops to 0 and the rows are redrawn. The rows
                    // themselves are left as they were.
                    getAdapter().setValue(0);
                    getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Returns the same adapter that init attached to the RecyclerView.
     */
    public final MeasuringAdapter getAdapter() {
        return adapter;
    }

    /**
     * Rebuilds dataList from selectedIndex: 0 adds all ten units in a fixed order, and 1 to 10 add
     * one unit each. Any other index leaves the list empty. The adapter is not notified here, so
     * callers follow with refreshConversion, which redraws.
     */
    public final void updateDataList() {
        dataList.clear();
        switch (selectedIndex) {
            case 0:
                dataList.add(new Namemolde(AreaUnitType.VO_KM));
                dataList.add(new Namemolde(AreaUnitType.VO_M));
                dataList.add(new Namemolde(AreaUnitType.VO_FM));
                dataList.add(new Namemolde(AreaUnitType.VO_CM));
                dataList.add(new Namemolde(AreaUnitType.VO_HM));
                dataList.add(new Namemolde(AreaUnitType.VO_L));
                dataList.add(new Namemolde(AreaUnitType.VO_UKGAL));
                dataList.add(new Namemolde(AreaUnitType.VO_USGAL));
                dataList.add(new Namemolde(AreaUnitType.VO_MOZ));
                dataList.add(new Namemolde(AreaUnitType.VO_YOZ));
                break;
            case 1:
                dataList.add(new Namemolde(AreaUnitType.VO_KM));
                break;
            case 2:
                dataList.add(new Namemolde(AreaUnitType.VO_M));
                break;
            case 3:
                dataList.add(new Namemolde(AreaUnitType.VO_FM));
                break;
            case 4:
                dataList.add(new Namemolde(AreaUnitType.VO_CM));
                break;
            case 5:
                dataList.add(new Namemolde(AreaUnitType.VO_HM));
                break;
            case 6:
                dataList.add(new Namemolde(AreaUnitType.VO_L));
                break;
            case 7:
                dataList.add(new Namemolde(AreaUnitType.VO_UKGAL));
                break;
            case 8:
                dataList.add(new Namemolde(AreaUnitType.VO_USGAL));
                break;
            case 9:
                dataList.add(new Namemolde(AreaUnitType.VO_MOZ));
                break;
            case 10:
                dataList.add(new Namemolde(AreaUnitType.VO_YOZ));
                break;
        }
    }

    public final void refreshConversion() {
        // Sets no value on empty input; the empty case is handled in afterTextChanged. A lone "."
        // while typing counts as 0. The rows are redrawn either way, since callers refill them first.
        if (!TextUtils.isEmpty(((EditText) findCachedView(R.id.etInput)).getText())) {
            try {
                // For example, the text "12.5" gives 12.5, which the adapter receives along with
                // volumeUnit.
                adapter.setValue(Double.parseDouble(((EditText) findCachedView(R.id.etInput)).getText().toString()));
            } catch (NumberFormatException e) {
                adapter.setValue(0);
            }
            // The unit is set again with every value, so a newly chosen input unit takes effect
            // along with the new value.
            adapter.setUnit(volumeUnit);
        }
        adapter.notifyDataSetChanged();
    }

}
