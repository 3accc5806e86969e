package app.picker;

/**
 * 描述：适配器默认配置
 */
public final class AdapterDefaults {

    //列表项的布局
    public static final int itemLayout = R.layout.picker_item;
}
