/*
 * Takes a typed number and a chosen input unit and hands them to MeasuringAdapter, whose list is
 * items. Fields hold the state: unitType is picked from the inputUnit popup, and selectedIndex,
 * which decides which rows exist, is picked from the displayUnit popup. Each text change and each
 * popup choice refills items through rebuildItems and then calls updateConversion, which pushes
 * the parsed value and unit and redraws. Views are fetched through findCachedView, which keeps
 * each found view in viewCache.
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
import com.qmuiteam.qmui.widget.popup.QMUIBasePopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.adapter.MeasuringAdapter;
import tai.mengzhu.circle.entity.Namemolde;
import tai.mengzhu.circle.util.AreaUnit;
import tai.mengzhu.circle.util.DimenUtil;
import tai.mengzhu.circle.view.DividerDecoration;

/**
 * description: 温度转换
 */

public final class TempActivity extends BaseActivity {

    /**
     * Holds the last popup returned by show(anchor), and both popups share it. Each item handler
     * reads it back to call dismiss() before acting on the choice.
     */
    private QMUIPopup popup;
    // views already looked up, keyed by id
    public Map<Integer, View> viewCache;
    /**
     * Handed to the adapter at construction and never replaced, since rebuildItems only clears and
     * refills this same list. It stays empty until the first non-empty input or popup choice.
     */
    private final ArrayList<Namemolde> items = new ArrayList<Namemolde>();
    /**
     * 编辑框内输入的参数的单位
     */
    private AreaUnit.AreaUnitType unitType = AreaUnit.AreaUnitType.SH_S;
    private final MeasuringAdapter adapter = new MeasuringAdapter(items);
    /**
     * Position chosen in the displayUnit popup: 0 shows every unit, and 1 to 5 show one unit each,
     * matching the cases in rebuildItems.
     */
    private int selectedIndex = 0;

    /**
     * viewCache starts empty here and is filled lazily by findCachedView.
     */
    public TempActivity() {
        super();
        this.viewCache = new LinkedHashMap<>();
    }

    public final MeasuringAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Calls findViewById only on the first lookup of an id. For example, init asks for R.id.topbar
     * twice, and the second call is served from the map. A null result is not stored, so a missing
     * id is searched again on every call.
     */
    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_temp;
    }

    /**
     * Wires the back button, the list, both unit labels and the input watcher. Nothing here fills
     * items, so the list shows no rows until the first text change or popup choice.
     */
    @Override
    protected void init() {
        ((QMUITopBarLayout) this.findCachedView(R.id.topbar)).setTitle("温度转换");
        ((QMUITopBarLayout) this.findCachedView(R.id.topbar)).addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                TempActivity.onCloseClicked(TempActivity.this, it);
            }
        });
        ((RecyclerView) this.findCachedView(R.id.recyclerView)).setLayoutManager(new LinearLayoutManager(this.mActivity));
        ((RecyclerView) this.findCachedView(R.id.recyclerView)).setAdapter(this.adapter);
        // Gives the adapter the default unit up front, because updateConversion passes the unit on
        // only when the input field holds text.
        this.adapter.setUnit(this.unitType);
        ((RecyclerView) this.findCachedView(R.id.recyclerView)).addItemDecoration(new DividerDecoration(this.mActivity, 0, DimenUtil.dpToPx(this.mActivity, 0.5F), this.getResources().getColor(R.color.white)));
        ((TextView) this.findCachedView(R.id.displayUnit)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                TempActivity.showUnitPopup(TempActivity.this, it);
            }
        });
        ((TextView) this.findCachedView(R.id.inputUnit)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                TempActivity.showTempPopup(TempActivity.this, it);
            }
        });
        ((EditText) this.findCachedView(R.id.inputValue)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit refills the rows for the current selectedIndex before the new number
                // is pushed, so rows and value change together.
                if (!TextUtils.isEmpty(s)) {
                    TempActivity.this.rebuildItems();
                    TempActivity.this.updateConversion();
                } else {
                    // Clearing the field zeroes the value and redraws, but leaves the current rows
                    // and the adapter's unit as they were.
                    TempActivity.this.getAdapter().setValue(0.0D);
                    TempActivity.this.getAdapter().notifyDataSetChanged();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    // index 0 lists every unit, the others list only the chosen one
    public final void rebuildItems() {
        this.items.clear();
        // An index outside 0 to 5 matches no case and leaves the list empty. For example,
        // selectedIndex 3 yields a single KA_S row, and 0 yields five rows in the order SH_S,
        // HU_S, KA_S, LA_S, LE_S.
        switch (this.selectedIndex) {
            case 0:
                this.items.add(new Namemolde(AreaUnit.AreaUnitType.SH_S));
                this.items.add(new Namemolde(AreaUnit.AreaUnitType.HU_S));
                this.items.add(new Namemolde(AreaUnit.AreaUnitType.KA_S));
                this.items.add(new Namemolde(AreaUnit.AreaUnitType.LA_S));
                this.items.add(new Namemolde(AreaUnit.AreaUnitType.LE_S));
                break;
            case 1:
                this.items.add(new Namemolde(AreaUnit.AreaUnitType.SH_S));
                break;
            case 2:
                this.items.add(new Namemolde(AreaUnit.AreaUnitType.HU_S));
                break;
            case 3:
                this.items.add(new Namemolde(AreaUnit.AreaUnitType.KA_S));
                break;
            case 4:
                this.items.add(new Namemolde(AreaUnit.AreaUnitType.LA_S));
                break;
            case 5:
                this.items.add(new Namemolde(AreaUnit.AreaUnitType.LE_S));
        }

    }

    public final void updateConversion() {
        // With empty input the adapter keeps its previous value, and a lone "." while typing
        // counts as 0. The list is redrawn either way, since callers refill it just before.
        if (!TextUtils.isEmpty(((EditText)this.findCachedView(R.id.inputValue)).getText())) {
            try {
                adapter.setValue(Double.parseDouble(((EditText)this.findCachedView(R.id.inputValue)).getText().toString()));
            } catch (NumberFormatException e) {
                adapter.setValue(0.0D);
            }
            // Apart from init, this is the only place unitType reaches the adapter. A unit picked
            // while the field is empty is passed on only once text is entered.
            adapter.setUnit(this.unitType);
        }
        adapter.notifyDataSetChanged();
    }

    private static void onCloseClicked(TempActivity activity, View it) {
        activity.finish();
    }

    /**
     * Lists six labels whose positions match the cases in rebuildItems, so the tapped position is
     * stored as selectedIndex unchanged; position 0 shows every unit.
     */
    private static void showUnitPopup(TempActivity activity, final View anchor) {
        final ArrayList data = new ArrayList();
        data.add("全部单位 ");
        data.add("摄氏(°C)");
        data.add("华氏(°F)");
        data.add("开氏(°K)");
        data.add("兰氏(°R)");
        data.add("列氏(°Re)");
        final ArrayAdapter adapter = new ArrayAdapter(activity.mActivity, R.layout.simple_list_item, data);
        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            public final void onItemClick(AdapterView parent, View view, int position, long id) {
                TempActivity.onUnitItemSelected(activity, data, parent, view, position, id);
            }
        };
        // Builds a 150 by 300 dp list popup, with each dp value converted to pixels for the
        // current screen, and prefers to open below the anchor.
        QMUIPopup listPopup = QMUIPopups.listPopup(activity.mActivity, QMUIDisplayHelper.dp2px(activity.mActivity, 150), QMUIDisplayHelper.dp2px(activity.mActivity, 300), adapter, onItemClickListener);
        listPopup.animStyle(3).preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
        listPopup.shadow(true);
        listPopup.offsetYIfTop(QMUIDisplayHelper.dp2px(activity.mActivity, 5));
        listPopup.skinManager(QMUISkinManager.defaultInstance(activity.mActivity));
        listPopup.onDismiss(() -> TempActivity.onUnitPopupDismissed());
        activity.popup = listPopup.show(anchor);
    }

    /**
     * Dismisses the open popup first, then stores the position, refills the rows, shows the chosen
     * label on displayUnit and redraws with the current input. For example, position 2 leaves a
     * single HU_S row.
     */
    private static void onUnitItemSelected(TempActivity activity, ArrayList data, AdapterView parent, View view, int position, long id) {
        QMUIBasePopup shownPopup = activity.popup;
        if (shownPopup != null) {
            shownPopup.dismiss();
        }

        activity.selectedIndex = position;
        activity.rebuildItems();
        ((TextView)activity.findCachedView(R.id.displayUnit)).setText((CharSequence)data.get(position));
        activity.updateConversion();
    }
    private static void onUnitPopupDismissed() {
    }

    /**
     * Offers five input units with no "all" entry, so positions 0 to 4 map directly onto the five
     * unit types in onTempItemSelected.
     */
    private static void showTempPopup(TempActivity activity, final View anchor) {
        final ArrayList data = new ArrayList();
        data.add("摄氏(°C)");
        data.add("华氏(°F)");
        data.add("开氏(°K)");
        data.add("兰氏(°R)");
        data.add("列氏(°Re)");
        final ArrayAdapter adapter = new ArrayAdapter(activity.mActivity, R.layout.simple_list_item, data);
        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            public final void onItemClick(AdapterView parent, View view, int position, long id) {
                TempActivity.onTempItemSelected(activity, data, parent, view, position, id);
            }
        };
        QMUIPopup listPopup = QMUIPopups.listPopup(activity.mActivity, QMUIDisplayHelper.dp2px(activity.mActivity, 150), QMUIDisplayHelper.dp2px(activity.mActivity, 300), adapter, onItemClickListener);
        listPopup.animStyle(3).preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
        listPopup.shadow(true);
        listPopup.offsetYIfTop(QMUIDisplayHelper.dp2px(activity.mActivity, 5));
        listPopup.skinManager(QMUISkinManager.defaultInstance(activity.mActivity));
        listPopup.onDismiss(() -> TempActivity.onTempPopupDismissed());
        activity.popup = listPopup.show(anchor);
    }

    /**
     * Shows the chosen label on inputUnit and maps the position to unitType, so position 2 sets
     * KA_S. A position above 4 leaves unitType unchanged.
     */
    private static void onTempItemSelected(TempActivity activity, ArrayList data, AdapterView parent, View view, int position, long id) {
        QMUIBasePopup shownPopup = activity.popup;
        if (shownPopup != null) {
            shownPopup.dismiss();
        }

        ((TextView)activity.findCachedView(R.id.inputUnit)).setText((CharSequence)data.get(position));
        switch (position) {
            case 0:
                activity.unitType = AreaUnit.AreaUnitType.SH_S;
                break;
            case 1:
                activity.unitType = AreaUnit.AreaUnitType.HU_S;
                break;
            case 2:
                activity.unitType = AreaUnit.AreaUnitType.KA_S;
                break;
            case 3:
                activity.unitType = AreaUnit.AreaUnitType.LA_S;
                break;
            case 4:
                activity.unitType = AreaUnit.AreaUnitType.LE_S;
        }

        // rebuildItems reads only selectedIndex, not unitType; it runs first so that
        // updateConversion redraws the refilled rows.
        activity.rebuildItems();
        activity.updateConversion();
    }

    private static void onTempPopupDismissed() {
    }
}
