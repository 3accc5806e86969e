/*
 * Mutable picker configuration that can travel in a Parcel. Defaults come from the field
 * initializers. The with* and set*Selection methods return this so calls can be chained, and plain
 * getters are read by the adapters. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order and with the same types, or every later field is read wrongly. The two
 * lists are not written, so an instance rebuilt from a Parcel has empty lists. A null string read
 * back falls back to the same default as its initializer.
 */
package app.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.picker.ColorRes;
import app.picker.ThemeRes;

import java.util.ArrayList;

/**
 * 描述：选择器配置项，支持序列化（两个集合不参与序列化）
 */
public final class PickerOptions implements Parcelable {

    //状态栏主题、样式、标题、主色、提交按钮文字、提交按钮文字颜色、图片质量、保存路径
    private String statusTheme = "Light";
    /**
     * Defaults to the style from ThemeRes.
     */
    private int style = ThemeRes.defaultStyle;
    private String title = "";
    private int primaryColor = ColorRes.primaryColor;
    private String confirmText = "";
    private int confirmTextColor = ColorRes.confirmTextColor;
    private int imageQuality;
    private String saveDir = "";

    //工具栏颜色、点击背景色、预览列数、最大宽度、最小选择数、文字颜色
    private int toolbarColor = primaryColor;
    private int pressedColor = ColorRes.pressedColor;
    private int previewColumns;
    /**
     * -1 is the default here. Nothing in this class gives it a meaning.
     */
    private int maxWidth = -1;
    private int minSelectable;
    private int textColor = Color.parseColor("#666666");

    //普通颜色、选中颜色、禁用颜色、文字大小
    private int normalColor = ColorRes.normalColor;
    /**
     * This starts equal to normalColor, and disabledColor below starts equal to this, so all three
     * begin as ColorRes.normalColor.
     */
    private int selectedColor = normalColor;
    private int disabledColor = selectedColor;
    private int textSize = 24;

    //列数、摄像机、深色状态栏、是否开启预览、选中颜色、选中遮罩颜色、网格间距
    private int columnCount = 3;
    private boolean cameraEnabled;
    private boolean statusBarDark;
    /**
     * True by default, so ImagePickerAdapter takes its preview branch unless this is changed.
     */
    private boolean previewEnabled = true;
    private int checkedColor = ColorRes.checkedColor;
    /**
     * Starts equal to checkedColor. ImagePickerAdapter tints type 3 rows only when this differs
     * from ColorRes.checkedColor.
     */
    private int checkedTint = checkedColor;
    private int gridSpacing = 1;

    //最大个数、图片大小上限、初始索引、默认标签、选择模式
    private int maxCount = 1;
    private int maxImageSize = 1024;
    private int initialPosition = -1;
    private String defaultLabel = "";
    /**
     * Set to 1, 2 or 3 by setSingleSelection, setMultiSelection and setRangeSelection.
     */
    private int selectionMode = 1;

    //图片路径集合、选中的图片集合
    private ArrayList<String> excludedPaths = new ArrayList<>();
    /**
     * BasePickerAdapter copies this list at construction, so items added afterwards do not appear
     * as selected in an existing adapter.
     */
    private ArrayList<MediaModel> availableItems = new ArrayList<>();

    //请求码
    private int requestCode = 4097;

    public PickerOptions() {
    }

    /**
     * 状态栏主题
     */
    public final String getStatusTheme() {
        return this.statusTheme;
    }

    /**
     * 获取样式
     */
    public final int getStyle() {
        return this.style;
    }

    /**
     * 获取标题
     */
    public final String getTitle (){
        return this.title;
    }

    /**
     * 主色
     */
    public final int getPrimaryColor() {
        return this.primaryColor;
    }

    /**
     * 提交按钮文字
     */
    public final String getConfirmText() {
        return this.confirmText;
    }

    /**
     * 提交按钮文字颜色
     */
    public final int getConfirmTextColor() {
        return this.confirmTextColor;
    }

    /**
     * 设置保存图片的路径
     */
    public final void setSaveDir(@NonNull String dtr) {
        this.saveDir = dtr;
    }

    /**
     * 获取保存图片的路径
     */
    public final String getSaveDir (){
        return this.saveDir;
    }

    /**
     * 获取图片的质量
     */
    public final int getImageQuality() {
        return this.imageQuality;
    }

    /**
     * 获取工具栏的颜色
     */
    public final int getToolbarColor() {
        return this.toolbarColor;
    }

    /**
     * 点击按钮的背景色
     */
    public final int getPressedColor() {
        return this.pressedColor;
    }

    /**
     * 获取预览时的列数
     */
    public final int getPreviewColumns() {
        return this.previewColumns;
    }

    public final int getMaxWidth (){return this.maxWidth;}

    /**
     * 获取最小选择数
     */
    public final int getMinSelectable() {
        return this.minSelectable;
    }

    /**
     * 获取文字颜色
     */
    public final int getTextColor() {
        return this.textColor;
    }

    /**
     * 获取普通的背景色
     */
    public final int getNormalColor (){
        return this.normalColor;
    }

    /**
     * 选中的背景色
     */
    public final int getSelectedColor() {
        return this.selectedColor;
    }

    /**
     * 获取禁用颜色
     */
    public final int getDisabledColor() {
        return this.disabledColor;
    }

    /**
     * 获取字体大小
     */
    public final int getTextSize() {
        return this.textSize;
    }

    /**
     * 每行显示的列数
     */
    public final int getColumnCount() {
        return this.columnCount;
    }

    /**
     * 设置每行显示的列数
     */
    public final void setColumnCount(int value){
         // Writes the same field as withColumnCount but returns nothing, so it cannot be chained.
         this.columnCount = value;
    }

    /**
     * 是否使用摄像机
     */
    public final boolean getCameraEnabled() {
        return this.cameraEnabled;
    }

    /**
     * 是否深色状态栏
     */
    public final boolean getStatusBarDark() {
        return this.statusBarDark;
    }

    /**
     * 是否启用预览
     */
    public final boolean getPreviewEnabled() {
        return this.previewEnabled;
    }

    /**
     * 选中的颜色
     */
    public final int getCheckedColor() {
        return this.checkedColor;
    }

    /**
     * 获取选中时的颜色
     */
    public final int getCheckedTint() {
        return this.checkedTint;
    }

    /**
     * 获取网格间距
     */
    public final int getGridSpacing() {
        return this.gridSpacing;
    }

    /**
     * 最大选中数量
     */
    public final int getMaxCount() {
        return this.maxCount;
    }

    /**
     * 图片大小上限
     */
    public final int getMaxImageSize() {
        return this.maxImageSize;
    }

    /**
     * 初始索引
     */
    public final int getInitialPosition() {
        return this.initialPosition;
    }

    /**
     * 获取默认标签
     */
    public final String getDefaultLabel() {
        return this.defaultLabel;
    }

    /**
     * 选择模式
     */
    public final int getSelectionMode() {
        return this.selectionMode;
    }

    /**
     * Sets the limit used by the adapters' click handlers. For example, with 0 the size check
     * always fails and each add calls onLimitReached.
     */
    public final PickerOptions withMaxCount(int count) {
        this.maxCount = count;
        return this;
    }

    public final PickerOptions setSingleSelection() {
        this.selectionMode = 1;
        return this;
    }

    public final PickerOptions setMultiSelection() {
        this.selectionMode = 2;
        return this;
    }

    public final PickerOptions setRangeSelection() {
        this.selectionMode = 3;
        return this;
    }

    public final PickerOptions withColumnCount(int count) {
        this.columnCount = count;
        return this;
    }

    public final PickerOptions withGridSpacing(int space) {
        this.gridSpacing = space;
        return this;
    }

    /**
     * 图片路径集合
     */
    public final ArrayList<String> getExcludedPaths(){ return this.excludedPaths; }

    public final ArrayList<MediaModel> getAvailableItems() {
        return this.availableItems;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }

    public final PickerOptions withRequestCode(int code) {
        this.requestCode = code;
        return this;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. A field added to one side must
     * be added at the same place on the other.
     */
    public PickerOptions(Parcel parcel) {

        String value = parcel.readString();
        this.statusTheme = value == null ? "Light" : value;
        this.style = parcel.readInt();
        value = parcel.readString();
        this.title = value == null ? "" : value;
        this.primaryColor = parcel.readInt();
        value = parcel.readString();
        this.confirmText = value == null ? "" : value;
        this.confirmTextColor = parcel.readInt();
        this.imageQuality = parcel.readInt();
        value = parcel.readString();
        this.saveDir = value == null ? "" : value;
        this.toolbarColor = parcel.readInt();
        this.pressedColor = parcel.readInt();
        this.previewColumns = parcel.readInt();
        this.maxWidth = parcel.readInt();
        this.minSelectable = parcel.readInt();
        this.textColor = parcel.readInt();
        this.normalColor = parcel.readInt();
        this.selectedColor = parcel.readInt();
        this.disabledColor = parcel.readInt();
        this.textSize = parcel.readInt();
        this.columnCount = parcel.readInt();
        // Booleans are stored as bytes. Any nonzero byte counts as true, matching the 1 or 0 that
        // writeToParcel writes.
        this.cameraEnabled = parcel.readByte() != (byte)0;
        this.statusBarDark = parcel.readByte() != (byte)0;
        this.previewEnabled = parcel.readByte() != (byte)0;
        this.checkedColor = parcel.readInt();
        this.checkedTint = parcel.readInt();
        this.gridSpacing = parcel.readInt();
        this.maxCount = parcel.readInt();
        this.maxImageSize = parcel.readInt();
        this.initialPosition = parcel.readInt();
        value = parcel.readString();
        this.defaultLabel = value == null ? "" : value;
        this.selectionMode = parcel.readInt();
        this.requestCode = parcel.readInt();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Strings may be written as null. The reading constructor turns null back into each
        // field's default.
        parcel.writeString(this.statusTheme);
        parcel.writeInt(this.style);
        parcel.writeString(this.title);
        parcel.writeInt(this.primaryColor);
        parcel.writeString(this.confirmText);
        parcel.writeInt(this.confirmTextColor);
        parcel.writeInt(this.imageQuality);
        parcel.writeString(this.saveDir);

        parcel.writeInt(this.toolbarColor);
        parcel.writeInt(this.pressedColor);
        parcel.writeInt(this.previewColumns);
        parcel.writeInt(this.maxWidth);
        parcel.writeInt(this.minSelectable);
        parcel.writeInt(this.textColor);

        parcel.writeInt(this.normalColor);
        parcel.writeInt(this.selectedColor);
        parcel.writeInt(this.disabledColor);
        parcel.writeInt(this.textSize);

        parcel.writeInt(this.columnCount);
        parcel.writeByte((byte)(this.cameraEnabled ? 1 : 0));
        parcel.writeByte((byte)(this.statusBarDark ? 1 : 0));
        parcel.writeByte((byte)(this.previewEnabled ? 1 : 0));
        parcel.writeInt(this.checkedColor);
        parcel.writeInt(this.checkedTint);
        parcel.writeInt(this.gridSpacing);
        parcel.writeInt(this.maxCount);
        parcel.writeInt(this.maxImageSize);
        parcel.writeInt(this.initialPosition);
        parcel.writeString(this.defaultLabel);
        parcel.writeInt(this.selectionMode);
        parcel.writeInt(this.requestCode);
    }

    /**
     * The private constructor means the only instance is CREATOR, the public static field that
     * Android looks up when it rebuilds a PickerOptions from a Parcel.
     */
    public static final class Creator implements android.os.Parcelable.Creator<PickerOptions> {

        private Creator() {
        }

        @Override
        public PickerOptions createFromParcel(Parcel parcel) {
            return new PickerOptions(parcel);
        }

        @Override
        public PickerOptions[] newArray(int size) {
            return new PickerOptions[size];
        }
    }

    public static final PickerOptions.Creator CREATOR = new PickerOptions.Creator();
}
