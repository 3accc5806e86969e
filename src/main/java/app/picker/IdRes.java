/*
 * Holds the view IDs of a picker list item as int constants. Where two names are given for one
 * view, the second is assigned from the first, so both always hold the same value and either works
 * with findViewById.
 */
package app.picker;

/**
 * 描述：列表项的控件 ID（同一个控件的不同名字共用一个 ID）
 */
public final class IdRes {

    //缩略图
    public static final int imageView = R.id.picker_image;
    public static final int image = imageView;

    //文件名称、文件信息、时长文字
    public static final int nameText = R.id.picker_name;
    public static final int infoText = R.id.picker_info;
    public static final int duration = R.id.picker_duration;

    //容器
    public static final int itemContainer = R.id.picker_container;

    //选择框及其点击区域
    public static final int checkBox = R.id.picker_check_box;
    public static final int checkBoxArea = R.id.picker_check_area;
    /**
     * Both aliases point at the click area, not at checkBox itself.
     */
    public static final int checkArea = checkBoxArea;

    //序号角标、序号文字
    public static final int numberBadge = R.id.picker_num_oval;
    public static final int numOval = numberBadge;
    public static final int numText = R.id.picker_num_text;

    //状态图标
    public static final int statusIcon = R.id.picker_status_icon;
    public static final int videoIcon = statusIcon;
}
