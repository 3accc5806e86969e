/*
 * Binds each ArticleModel to an item_sheep_farm row: Glide loads img into the img view, showing
 * the launcher icon until it arrives, and the title fills the title view.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.icoas.huogua.ciaosdian.R;

import tai.mengzhu.circle.entity.ArticleModel;

public class SheepFarmAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public SheepFarmAdapter() {
        super(R.layout.item_sheep_farm);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img));
        // Only the title is shown; unlike the other article adapters, des is not bound.
        helper.setText(R.id.title, item.title);
    }
}
