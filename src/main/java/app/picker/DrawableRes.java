package app.picker;

/**
 * 描述：图片资源
 */
public final class DrawableRes {

    //numberBadge 的背景（选中的且显示序号的那个角标）
    public static final int badgeBackground = R.drawable.bg_checked_bitmap;

    //状态图标（选中 / 未选中）
    public static final int checkedIcon = R.mipmap.gif_checked;
    /**
     * Used only for type 3 items, picked by comparing getCurrentIndexValue() with getItemPosition(item).
     */
    public static final int uncheckedIcon = R.mipmap.gif_unchecked;
}
