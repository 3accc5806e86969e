/*
 * Converts a number typed into inputEdit into the units of AreaUnit.AreaUnitType and lists the
 * results in a RecyclerView driven by MeasuringAdapter. One popup picks the unit the input is in,
 * which is stored in unit. Another popup picks which results to list, which is stored in
 * selectedIndex. The text watcher and both popup handlers share one sequence: rebuildModelList
 * refills modelList, then recalculate pushes the parsed value and unit into the adapter and
 * redraws. Views are fetched through findCachedView, which memoizes findViewById.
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

public final class MjdwhsActivity extends BaseActivity {

    /**
     * Memo from view id to view for findCachedView; only non-null lookups are stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Built once in the constructor over modelList, so the rows it shows are whatever
     * rebuildModelList last put into that list.
     */
    private final MeasuringAdapter adapter;
    private final ArrayList<Namemolde> modelList = new ArrayList<>();
    /**
     * Position picked in the filter popup; it defaults to 0, which makes rebuildModelList list all
     * ten units.
     */
    private int selectedIndex;
    /**
     * Unit the typed number is in; it starts as AR_KM and changes only in onUnitSelected.
     */
    private AreaUnit.AreaUnitType unit;
    /**
     * Last popup shown by either showFilterPopup or showUnitPopup, kept so the item handlers can
     * dismiss it before applying the choice.
     */
    private QMUIPopup popup;

    public MjdwhsActivity() {

        this.unit = AreaUnit.AreaUnitType.AR_KM;
        // modelList is assigned by its field initializer before this body runs, so the adapter
        // receives the non-null list that rebuildModelList later clears and refills.
        this.adapter = new MeasuringAdapter(this.modelList);
    }

    public final MeasuringAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Clears modelList and refills it from selectedIndex. Cases 1 to 10 each add one unit, in the
     * same order as the unit popup's positions 0 to 9; for example, index 3 shows only AR_FM. Any
     * index above 10 leaves the list empty. This only changes data, so recalculate must follow to
     * redraw.
     */
    public final void rebuildModelList() {
        this.modelList.clear();
        // Index 0 lists every unit; any other index shows a single unit.
        switch (this.selectedIndex) {
            case 0:
                this.modelList.add(new Namemolde(AreaUnit.AreaUnitType.AR_KM));
                this.modelList.add(new Namemolde(AreaUnit.AreaUnitType.AR_M));
                this.modelList.add(new Namemolde(AreaUnit.AreaUnitType.AR_FM));
                this.modelList.add(new Namemolde(AreaUnit.AreaUnitType.AR_LM));
                this.modelList.add(new Namemolde(AreaUnit.AreaUnitType.AR_HM));
                this.modelList.add(new Namemolde(AreaUnit.AreaUnitType.AR_CM));
                this.modelList.add(new Namemolde(AreaUnit.AreaUnitType.AR_Q));
                this.modelList.add(new Namemolde(AreaUnit.AreaUnitType.AR_YM));
                this.modelList.add(new Namemolde(AreaUnit.AreaUnitType.AR_YL));
                this.modelList.add(new Namemolde(AreaUnit.AreaUnitType.AR_YC));
                break;
            case 1:
                this.modelList.add(new Namemolde(AreaUnit.AreaUnitType.AR_KM));
                break;
            case 2:
                this.modelList.add(new Namemolde(AreaUnit.AreaUnitType.AR_M));
                break;
            case 3:
                this.modelList.add(new Namemolde(AreaUnit.AreaUnitType.AR_FM));
                break;
            case 4:
                this.modelList.add(new Namemolde(AreaUnit.AreaUnitType.AR_LM));
                break;
            case 5:
                this.modelList.add(new Namemolde(AreaUnit.AreaUnitType.AR_HM));
                break;
            case 6:
                this.modelList.add(new Namemolde(AreaUnit.AreaUnitType.AR_CM));
                break;
            case 7:
                this.modelList.add(new Namemolde(AreaUnit.AreaUnitType.AR_Q));
                break;
            case 8:
                this.modelList.add(new Namemolde(AreaUnit.AreaUnitType.AR_YM));
                break;
            case 9:
                this.modelList.add(new Namemolde(AreaUnit.AreaUnitType.AR_YL));
                break;
            case 10:
                this.modelList.add(new Namemolde(AreaUnit.AreaUnitType.AR_YC));
            default:
                return;
        }
    }

    // A lone "." while typing counts as 0; the list is redrawn even with empty input, since callers refill it first.
    public final void recalculate() {
        // The value and unit reach the adapter only when the field has text. With empty text only
        // the redraw runs, and the adapter keeps the unit last set here or in init. Example:
        // typing 2.5 sets the value 2.5 and the current unit before the rows are rebound.
        if (!TextUtils.isEmpty(((EditText) this.findCachedView(R.id.inputEdit)).getText())) {
            try {
                this.adapter.setValue(Double.parseDouble(((EditText) this.findCachedView(R.id.inputEdit)).getText().toString()));
            } catch (NumberFormatException e) {
                this.adapter.setValue(0.0D);
            }
            this.adapter.setUnit(this.unit);
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mjdwhs;
    }

    /**
     * Returns the view for id and calls findViewById only on the first request. A null result is
     * not cached, so a missing view is looked up again on every call. Callers cast the result, so
     * the id must name a view of the expected class.
     */
    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }
        return view;
    }


    /**
     * Back-button handler wired in init; it ends the screen.
     */
    private static final void closeActivity(MjdwhsActivity activity, View v) {
        activity.finish();
    }

    /**
     * Builds the filter popup and shows it anchored to v. It has eleven rows whose positions feed
     * selectedIndex directly: row 0 means all units, and rows 1 to 10 mean one unit each.
     */
    private static final void showFilterPopup(final MjdwhsActivity activity, View v) {
        // Captured by the click listener so the clicked row's label can be read back by position.
        final ArrayList units = new ArrayList();
        units.add("");
        units.add("平方千米（k㎡）");
        units.add("平方米（㎡）");
        units.add("平方分米（d㎡）");
        units.add("平方厘米（c㎡）");
        units.add("平方毫米（m㎡）");

        units.add("");
        units.add("");
        units.add("");
        units.add("");
        units.add("");
        ArrayAdapter adapter = new ArrayAdapter(activity.baseActivity, R.layout.simple_list_item, units);
        AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView parent, View view, int position, long id) {
                onFilterUnitSelected(activity, units, parent, view, position, id);
            }
        };
        // Creates the list popup from 150 and 300 dp sizes; the calls below configure it before it
        // is shown.
        QMUIPopup listPopup = QMUIPopups.listPopup(activity.baseActivity, QMUIDisplayHelper.dp2px(activity.baseActivity, 150), QMUIDisplayHelper.dp2px(activity.baseActivity, 300), adapter, listener);
        listPopup.animStyle(3);
        listPopup.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
        listPopup.shadow(true);
        listPopup.offsetYIfTop(QMUIDisplayHelper.dp2px(activity.baseActivity, 5));
        listPopup.skinManager(QMUISkinManager.defaultInstance(activity.baseActivity));
        listPopup.onDismiss(() -> onFilterPopupDismiss());
        // Storing the shown popup lets onFilterUnitSelected dismiss it when a row is clicked.
        activity.popup = listPopup.show(v);
    }


    /**
     * Dismisses the popup, stores the clicked position as selectedIndex and shows that row's label
     * in resultUnitText. It then rebuilds and recalculates, in that order, so the redraw sees the
     * new rows.
     */
    private static final void onFilterUnitSelected(MjdwhsActivity activity, ArrayList units, AdapterView parent, View view, int position, long id) {
        QMUIPopup currentPopup = activity.popup;
        if (currentPopup != null) {
            currentPopup.dismiss();
        }

        activity.selectedIndex = position;
        activity.rebuildModelList();
        ((TextView) activity.findCachedView(R.id.resultUnitText)).setText((CharSequence) units.get(position));
        activity.recalculate();
    }

    /**
     * Runs on dismiss and does nothing; the popup field keeps pointing at the closed popup until
     * the next show.
     */
    private static final void onFilterPopupDismiss() {
    }

    /**
     * Input-unit counterpart of showFilterPopup: it shows ten rows, and onUnitSelected maps
     * positions 0 to 9 to units.
     */
    private static final void showUnitPopup(final MjdwhsActivity activity, View v) {
        final ArrayList units = new ArrayList();
        units.add("平方千米（k㎡）");
        units.add("平方米（㎡）");
        units.add("平方分米（d㎡）");
        units.add("平方厘米（c㎡）");
        units.add("平方毫米（m㎡）");
        units.add("");
        units.add("");
        units.add("");
        units.add("");
        units.add("");
        ArrayAdapter adapter = new ArrayAdapter(activity.baseActivity, R.layout.simple_list_item, units);
        AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView parent, View view, int position, long id) {
                onUnitSelected(activity, units, parent, view, position, id);
            }
        };

        QMUIPopup listPopup = QMUIPopups.listPopup(activity.baseActivity, QMUIDisplayHelper.dp2px(activity.baseActivity, 150), QMUIDisplayHelper.dp2px(activity.baseActivity, 300), adapter, listener);
        listPopup.animStyle(3);
        listPopup.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
        listPopup.shadow(true);
        listPopup.offsetYIfTop(QMUIDisplayHelper.dp2px(activity.baseActivity, 5));
        listPopup.skinManager(QMUISkinManager.defaultInstance(activity.baseActivity));
        listPopup.onDismiss(() -> onUnitPopupDismiss());
        activity.popup = listPopup.show(v);
    }

    /**
     * Dismisses the popup, shows the clicked label in inputUnitText and maps the position to unit.
     * The positions match rebuildModelList's single-unit cases shifted by one: position 0 is AR_KM
     * (filter case 1) and position 9 is AR_YC (filter case 10). A position outside 0 to 9 keeps
     * the previous unit.
     */
    private static final void onUnitSelected(MjdwhsActivity activity, ArrayList units, AdapterView parent, View view, int position, long id) {
        QMUIPopup currentPopup = activity.popup;
        if (currentPopup != null) {
            currentPopup.dismiss();
        }

        ((TextView) activity.findCachedView(R.id.inputUnitText)).setText((CharSequence) units.get(position));
        switch (position) {
            case 0:
                activity.unit = AreaUnit.AreaUnitType.AR_KM;
                break;
            case 1:
                activity.unit = AreaUnit.AreaUnitType.AR_M;
                break;
            case 2:
                activity.unit = AreaUnit.AreaUnitType.AR_FM;
                break;
            case 3:
                activity.unit = AreaUnit.AreaUnitType.AR_LM;
                break;
            case 4:
                activity.unit = AreaUnit.AreaUnitType.AR_HM;
                break;
            case 5:
                activity.unit = AreaUnit.AreaUnitType.AR_CM;
                break;
            case 6:
                activity.unit = AreaUnit.AreaUnitType.AR_Q;
                break;
            case 7:
                activity.unit = AreaUnit.AreaUnitType.AR_YM;
                break;
            case 8:
                activity.unit = AreaUnit.AreaUnitType.AR_YL;
                break;
            case 9:
                activity.unit = AreaUnit.AreaUnitType.AR_YC;
                break;
        }

        // Rebuilds before recalculating so the new unit is applied over the current row set. With
        // an empty input field, the new unit is not passed to the adapter until text is entered.
        activity.rebuildModelList();
        activity.recalculate();
    }

    private static final void onUnitPopupDismiss() {
    }

    /**
     * Wires the views once the layout is in place: back button, title, ad containers, the result
     * list with its adapter and divider, the two popup triggers and the text watcher. The list
     * starts empty. The first non-empty edit fills it with all units, because selectedIndex starts
     * at 0.
     */
    @Override
    protected void init() {
        ((QMUITopBarLayout) this.findCachedView(R.id.topBar)).addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> closeActivity(this, v));
        ((QMUITopBarLayout) this.findCachedView(R.id.topBar)).setTitle("面积单位换算");
        this.showAds((FrameLayout) this.findCachedView(R.id.adContainer), (FrameLayout) this.findCachedView(R.id.secondAdContainer));
        ((RecyclerView) this.findCachedView(R.id.resultList)).setLayoutManager(new LinearLayoutManager(this.baseActivity));
        ((RecyclerView) this.findCachedView(R.id.resultList)).setAdapter(this.adapter);
        // Gives the adapter the starting unit here, because recalculate passes the unit on only
        // when there is text.
        this.adapter.setUnit(this.unit);
        ((RecyclerView) this.findCachedView(R.id.resultList)).addItemDecoration(new DividerDecoration(this.baseActivity, 0, DimenUtil.dpToPx(this.baseActivity, 0.5F), this.getResources().getColor(R.color.color_f1)));

        ((TextView) this.findCachedView(R.id.resultUnitText)).setOnClickListener(v -> showFilterPopup(this, v));
        ((TextView) this.findCachedView(R.id.inputUnitText)).setOnClickListener(v -> showUnitPopup(this, v));
        ((EditText) this.findCachedView(R.id.inputEdit)).addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text refills the rows and recomputes. Clearing the field resets the
                // value to 0 and redraws the existing rows without touching the unit or the row
                // set.
                if (!TextUtils.isEmpty(s)) {
                    MjdwhsActivity.this.rebuildModelList();
                    MjdwhsActivity.this.recalculate();
                } else {
                    MjdwhsActivity.this.getAdapter().setValue(0.0D);
                    MjdwhsActivity.this.getAdapter().notifyDataSetChanged();
                }
            }
        });

    }
}
