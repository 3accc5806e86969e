package tai.mengzhu.circle;

import com.icoas.huogua.ciaosdian.R;

/**
 * View ids that the unit screens and the calculator look up through their view caches.
 */
public final class ViewIds {
    // unit screens
    public static final int topBar = R.id.topBar;
    public static final int topbar = R.id.topbar;
    public static final int firstAdContainer = R.id.firstAdContainer;
    public static final int adContainer = R.id.adContainer;
    public static final int secondAdContainer = R.id.secondAdContainer;
    public static final int resultList = R.id.resultList;
    public static final int recyclerView = R.id.recyclerView;
    public static final int filterUnitText = R.id.filterUnitText;
    public static final int resultUnitText = R.id.resultUnitText;
    public static final int displayUnit = R.id.displayUnit;
    public static final int tvShowUnit = R.id.tvShowUnit;
    public static final int inputUnitText = R.id.inputUnitText;
    public static final int inputUnit = R.id.inputUnit;
    public static final int tvInputUnit = R.id.tvInputUnit;
    public static final int valueInput = R.id.valueInput;
    public static final int inputEdit = R.id.inputEdit;
    public static final int inputValue = R.id.inputValue;
    public static final int etInput = R.id.etInput;

    // calculator
    public static final int display = R.id.display;
    public static final int scrollView = R.id.scrollView;
    public static final int toastAnchor = R.id.toastAnchor;
    public static final int keyClear = R.id.keyClear;
    public static final int keyDelete = R.id.keyDelete;
    public static final int keyDot = R.id.keyDot;
    public static final int keyPercent = R.id.keyPercent;
    public static final int keyDivide = R.id.keyDivide;
    public static final int keyMultiply = R.id.keyMultiply;
    public static final int keyMinus = R.id.keyMinus;
    public static final int keyPlus = R.id.keyPlus;
    public static final int keyEquals = R.id.keyEquals;
    public static final int textKey1 = R.id.textKey1;
    public static final int textKey2 = R.id.textKey2;
    public static final int textKey3 = R.id.textKey3;
    public static final int textKey4 = R.id.textKey4;
    public static final int textKey5 = R.id.textKey5;
    public static final int textKey6 = R.id.textKey6;
    public static final int textKey7 = R.id.textKey7;
    public static final int textKey8 = R.id.textKey8;
    public static final int textKey9 = R.id.textKey9;
    public static final int textKey10 = R.id.textKey10;

    private ViewIds() {
    }
}
