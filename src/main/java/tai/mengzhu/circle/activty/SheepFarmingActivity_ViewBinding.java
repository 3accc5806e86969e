/*
 * Assigns SheepFarmingActivity's top bar and list fields from the root view, looking each up by id
 * and casting it to its widget type, and fails naming the field if a view is missing.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.icoas.huogua.ciaosdian.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SheepFarmingActivity_ViewBinding implements Unbinder {
  public SheepFarmingActivity_ViewBinding(SheepFarmingActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }
}
