/*
 * Binds QueActivity's topBar and rcf fields from the inflated source view. Each lookup fails with
 * an error naming the field if the id is absent or the view has another type.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.icoas.huogua.ciaosdian.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.view.RecyclerCoverFlow;

public class QueActivity_ViewBinding implements Unbinder {

    public QueActivity_ViewBinding(final QueActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source,R.id.topBar,"field 'topBar'", QMUITopBarLayout.class);
        target.rcf = Utils.findRequiredViewAsType(source,R.id.rcf,"field 'rcf'", RecyclerCoverFlow.class);
    }
}
