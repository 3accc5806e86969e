package app.picker;

/**
 * 描述：颜色资源
 */
public final class ColorRes {

    //选中的颜色
    public static final int checkedColor = R.color.picker_checked;
    /**
     * PickerOptions' default checkedTint is checkedColor, which means no tint.
     */
    public static final int noTint = checkedColor;

    //主色、提交按钮文字颜色、点击背景色、普通颜色
    public static final int primaryColor = R.color.picker_primary;
    public static final int confirmTextColor = R.color.picker_confirm_text;
    public static final int pressedColor = R.color.picker_pressed;
    public static final int normalColor = R.color.picker_normal;
}
