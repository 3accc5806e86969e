/*
 * Finds AlarmFragment's list view and add-alarm button in the inflated view by their IDs and
 * assigns them to the fragment's fields. It fails if either view is missing or has the wrong type.
 * unbind clears both fields again.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.icoas.huogua.ciaosdian.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

/** @noinspection ALL*/
public class AlarmFragment_ViewBinding implements Unbinder {
    private AlarmFragment target;

    public AlarmFragment_ViewBinding(AlarmFragment target, View source) {
        this.target = target;
        target.clockItmesList = Utils.findRequiredViewAsType(source, R.id.clockItmesList, "field 'clockItmesList'", ListView.class);
        target.set_alarm = Utils.findRequiredViewAsType(source, R.id.set_alarm
                , "field 'set_alarm'", QMUIAlphaImageButton.class);
    }

    @Override
    public void unbind() {
        AlarmFragment target = this.target;
        // Clearing target first makes a second call to unbind do nothing.
        this.target = null;
        if (target != null) {
            target.clockItmesList = null;
            target.set_alarm = null;
        }
    }
}
