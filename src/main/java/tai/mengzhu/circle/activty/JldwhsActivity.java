/*
 * Feeds a number typed into valueInput, together with a chosen source unit, to a MeasuringAdapter
 * that shows Namemolde rows for the units labeled t, kg, g, mg, μg, lb, oz and ct. Two popups
 * drive the screen. The filter popup sets selectedIndex, which rebuildItems turns into either all
 * eight units or a single one, and the unit popup sets the unit handed to the adapter. Each change
 * ends with rebuildItems followed by convert, which parses the input, pushes value and unit and
 * redraws. An empty input is instead handled by the TextWatcher, which sets value 0 without
 * rebuilding the list.
 */
package tai.mengzhu.circle.activty;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import tai.mengzhu.circle.util.AreaUnit;
import tai.mengzhu.circle.util.DimenUtil;
import tai.mengzhu.circle.entity.Namemolde;
import tai.mengzhu.circle.view.DividerDecoration;

public final class JldwhsActivity extends BaseActivity {
    /**
     * Both popups share this field, so it holds whichever was shown last. Each item handler checks
     * it for null before calling dismiss() on it.
     */
    private QMUIPopup popup;
    /**
     * Position picked in the filter popup: 0 means every unit, and 1 to 8 select one unit in the
     * popup's order. It starts at 0, so the first rebuildItems lists all eight.
     */
    private int selectedIndex;
    /**
     * Maps a view id to the view found for it, filled lazily by findViewCached.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Rows handed to the adapter at construction; rebuildItems clears and refills this same list,
     * and convert or the TextWatcher then calls notifyDataSetChanged.
     */
    private final ArrayList<Namemolde> items = new ArrayList<>();
    /**
     * Source unit, defaulting to EG_KG, which is the unit popup's position 1 labeled 千克（kg）; init
     * pushes it to the adapter before any input.
     */
    private AreaUnit.AreaUnitType unit = AreaUnit.AreaUnitType.EG_KG;
    private final MeasuringAdapter adapter = new MeasuringAdapter(this.items);

    private static final void onBackClick(JldwhsActivity activity, View view) {
        activity.finish();
    }

    /**
     * Builds a new popup on every click, so the field below is reassigned each time. List position
     * p maps onto rebuildItems' case p: 0 is the "all" entry and 1 to 8 follow the order of the
     * unit popup.
     */
    private static final void showFilterPopup(JldwhsActivity activity, View view) {
        ArrayList arrayList = new ArrayList();
        arrayList.add("全部单位 ");
        arrayList.add("吨（t）");
        arrayList.add("千克（kg）");
        arrayList.add("克（g）");
        arrayList.add("毫克（mg）");
        arrayList.add("微克（μg）");
        arrayList.add("磅（lb）");
        arrayList.add("盎司（oz）");
        arrayList.add("克拉（ct）");
        ArrayAdapter arrayAdapter = new ArrayAdapter(activity.context, R.layout.simple_list_item, arrayList);
        AdapterView.OnItemClickListener listener = (adapterView, itemView, position, id) -> onFilterItemClick(activity, arrayList, adapterView, itemView, position, id);
        // The popup is 150dp wide and 300dp tall, opens below the clicked label if it can, and is
        // stored so the item handler can dismiss it.
        activity.popup = QMUIPopups.listPopup(activity.context, QMUIDisplayHelper.dp2px(activity.context, 150), QMUIDisplayHelper.dp2px(activity.context, 300), arrayAdapter, listener).animStyle(3).preferredDirection(QMUIPopup.DIRECTION_BOTTOM).shadow(true).offsetYIfTop(QMUIDisplayHelper.dp2px(activity.context, 5)).skinManager(QMUISkinManager.defaultInstance(activity.context)).onDismiss(() -> onFilterPopupDismiss()).show(view);
    }

    /**
     * Applies a filter choice, for example position 3, "克（g）": selectedIndex becomes 3, the list
     * is refilled with one EG_G row, and the label shows "克（g）".
     */
    private static final void onFilterItemClick(JldwhsActivity activity, ArrayList data, AdapterView adapterView, View view, int position, long id) {
        QMUIBasePopup currentPopup = activity.popup;
        if (currentPopup != null) {
            currentPopup.dismiss();
        }
        // Must be set before rebuildItems, which reads it to decide which rows to add.
        activity.selectedIndex = position;
        activity.rebuildItems();
        ((TextView) activity.findViewCached(R.id.filterUnitText)).setText((CharSequence) data.get(position));
        // Redraws the refilled list, and also pushes the current value and unit if the input is
        // not empty.
        activity.convert();
    }

    /**
     * The popup field is not cleared here, so it keeps the dismissed popup until the next one is
     * shown.
     */
    private static final void onFilterPopupDismiss() {
    }

    /**
     * Same popup settings as the filter popup, but the list has no "all" entry. Its positions are
     * therefore one lower than the filter's for the same unit: 克（g）is position 2 here and position
     * 3 there.
     */
    private static final void showUnitPopup(JldwhsActivity activity, View view) {
        ArrayList arrayList = new ArrayList();
        arrayList.add("吨（t）");
        arrayList.add("千克（kg）");
        arrayList.add("克（g）");
        arrayList.add("毫克（mg）");
        arrayList.add("微克（μg）");
        arrayList.add("磅（lb）");
        arrayList.add("盎司（oz）");
        arrayList.add("克拉（ct）");
        ArrayAdapter arrayAdapter = new ArrayAdapter(activity.context, R.layout.simple_list_item, arrayList);
        AdapterView.OnItemClickListener listener = (adapterView, itemView, position, id) -> onUnitItemClick(activity, arrayList, adapterView, itemView, position, id);
        activity.popup = QMUIPopups.listPopup(activity.context, QMUIDisplayHelper.dp2px(activity.context, 150), QMUIDisplayHelper.dp2px(activity.context, 300), arrayAdapter, listener).animStyle(3).preferredDirection(QMUIPopup.DIRECTION_BOTTOM).shadow(true).offsetYIfTop(QMUIDisplayHelper.dp2px(activity.context, 5)).skinManager(QMUISkinManager.defaultInstance(activity.context)).onDismiss(() -> onUnitPopupDismiss()).show(view);
    }

    private static final void onUnitItemClick(JldwhsActivity activity, ArrayList data, AdapterView adapterView, View view, int position, long id) {
        QMUIBasePopup currentPopup = activity.popup;
        if (currentPopup != null) {
            currentPopup.dismiss();
        }
        ((TextView) activity.findViewCached(R.id.inputUnitText)).setText((CharSequence) data.get(position));
        // Maps list position to unit in list order; a position with no case leaves unit unchanged.
        switch (position) {
            case 0:
                activity.unit = AreaUnit.AreaUnitType.EG_T;
                break;
            case 1:
                activity.unit = AreaUnit.AreaUnitType.EG_KG;
                break;
            case 2:
                activity.unit = AreaUnit.AreaUnitType.EG_G;
                break;
            case 3:
                activity.unit = AreaUnit.AreaUnitType.EG_MG;
                break;
            case 4:
                activity.unit = AreaUnit.AreaUnitType.EG_UG;
                break;
            case 5:
                activity.unit = AreaUnit.AreaUnitType.EG_LB;
                break;
            case 6:
                activity.unit = AreaUnit.AreaUnitType.EG_OZ;
                break;
            case 7:
                activity.unit = AreaUnit.AreaUnitType.EG_CT;
                break;
        }
        // selectedIndex is unchanged here, so rebuildItems refills the same units as new Namemolde
        // objects, and convert then redraws them, even while the input is empty.
        activity.rebuildItems();
        activity.convert();
    }

    private static final void onUnitPopupDismiss() {
    }

    @Override
    protected int getLayoutId() {
        // Layout resource returned to BaseActivity for this screen.
        return R.layout.activity_jldwhs;
    }

    /**
     * Returns the view for an id, calling findViewById only on the first request and reusing the
     * stored view afterwards.
     */
    public View findViewCached(int i2) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i2));
        if (view == null) {
            View findViewById = findViewById(i2);
            // A missing view is not stored, so a later call with the same id searches again.
            if (findViewById == null) {
                return null;
            }
            map.put(Integer.valueOf(i2), findViewById);
            return findViewById;
        }
        return view;
    }

    /**
     * Gives the TextWatcher in init the adapter so it can reset the value on empty input.
     */
    public final MeasuringAdapter getAdapter() {
        return this.adapter;
    }

    // Index 0 lists every unit; any other index lists only the chosen one.
    public final void rebuildItems() {
        // Clearing first keeps the list from growing on repeated calls: each call leaves exactly
        // eight rows or exactly one.
        this.items.clear();
        switch (this.selectedIndex) {
            case 0:
                this.items.add(new Namemolde(AreaUnit.AreaUnitType.EG_T));
                this.items.add(new Namemolde(AreaUnit.AreaUnitType.EG_KG));
                this.items.add(new Namemolde(AreaUnit.AreaUnitType.EG_G));
                this.items.add(new Namemolde(AreaUnit.AreaUnitType.EG_MG));
                this.items.add(new Namemolde(AreaUnit.AreaUnitType.EG_UG));
                this.items.add(new Namemolde(AreaUnit.AreaUnitType.EG_LB));
                this.items.add(new Namemolde(AreaUnit.AreaUnitType.EG_OZ));
                this.items.add(new Namemolde(AreaUnit.AreaUnitType.EG_CT));
                return;
            case 1:
                this.items.add(new Namemolde(AreaUnit.AreaUnitType.EG_T));
                return;
            case 2:
                this.items.add(new Namemolde(AreaUnit.AreaUnitType.EG_KG));
                return;
            case 3:
                this.items.add(new Namemolde(AreaUnit.AreaUnitType.EG_G));
                return;
            case 4:
                this.items.add(new Namemolde(AreaUnit.AreaUnitType.EG_MG));
                return;
            case 5:
                this.items.add(new Namemolde(AreaUnit.AreaUnitType.EG_UG));
                return;
            case 6:
                this.items.add(new Namemolde(AreaUnit.AreaUnitType.EG_LB));
                return;
            case 7:
                this.items.add(new Namemolde(AreaUnit.AreaUnitType.EG_OZ));
                return;
            case 8:
                this.items.add(new Namemolde(AreaUnit.AreaUnitType.EG_CT));
                return;
            // An index outside 0 to 8 leaves the list empty.
            default:
                return;
        }
    }

    /**
     * The value is skipped while the input is empty; afterTextChanged handles that case by setting
     * 0.0. A lone "." is a number still being typed and counts as 0. The unit is pushed with every
     * value, so a unit picked before any typing applies to the first value. The list is redrawn
     * on every call, because callers refill it just before.
     */
    public final void convert() {
        // Reads the current text of the input; parseDouble accepts forms such as "1." (1.0) or
        // "2.5".
        if (!TextUtils.isEmpty(((EditText) findViewCached(R.id.valueInput)).getText())) {
            try {
                this.adapter.setValue(Double.parseDouble(((EditText) findViewCached(R.id.valueInput)).getText().toString()));
            } catch (NumberFormatException e) {
                this.adapter.setValue(0.0d);
            }
            this.adapter.setUnit(this.unit);
        }
        // Runs even when nothing was pushed, so an empty input still shows the freshly rebuilt
        // rows.
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Wires the views; init does not call rebuildItems itself, so the list stays empty until text
     * is typed or a popup item is chosen.
     */
    @Override
    protected void init() {
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).setTitle("质量单位换算");
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                JldwhsActivity.onBackClick(JldwhsActivity.this, view);
            }
        });
        // Gives BaseActivity the two ad containers from the layout.
        showAds((FrameLayout) findViewCached(R.id.firstAdContainer), (FrameLayout) findViewCached(R.id.secondAdContainer));
        ((RecyclerView) findViewCached(R.id.resultList)).setLayoutManager(new LinearLayoutManager(this.context));
        ((RecyclerView) findViewCached(R.id.resultList)).setAdapter(this.adapter);
        // Gives the adapter the default unit up front; convert pushes the unit again whenever the
        // input is non-empty.
        this.adapter.setUnit(this.unit);
        ((RecyclerView) findViewCached(R.id.resultList)).addItemDecoration(new DividerDecoration(this.context, 0, DimenUtil.dpToPx(this.context, 0.5f), getResources().getColor(R.color.color_f1)));
        ((TextView) findViewCached(R.id.filterUnitText)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                JldwhsActivity.showFilterPopup(JldwhsActivity.this, view);
            }
        });
        ((TextView) findViewCached(R.id.inputUnitText)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                JldwhsActivity.showUnitPopup(JldwhsActivity.this, view);
            }
        });
        ((EditText) findViewCached(R.id.valueInput)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s2) {
                // Typing "12" calls this twice, for "1" and then "12". Each call rebuilds the rows
                // and pushes the parsed value, 1.0 and then 12.0.
                if (!TextUtils.isEmpty(s2)) {
                    JldwhsActivity.this.rebuildItems();
                    JldwhsActivity.this.convert();
                    return;
                }
                // Clearing the input sets value 0 and redraws the existing rows without rebuilding
                // them or pushing the unit.
                JldwhsActivity.this.getAdapter().setValue(0.0d);
                JldwhsActivity.this.getAdapter().notifyDataSetChanged();
            }

            // This method and onTextChanged are left empty; only afterTextChanged reacts to edits.
            @Override
            public void beforeTextChanged(CharSequence s2, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s2, int start, int before, int count) {
            }
        });
    }
}
