package app.picker;

/**
 * 描述：主题资源
 */
public final class ThemeRes {

    //默认主题的样式
    public static final int defaultStyle = R.style.PickerStyle;
}
