/*
 * Binds each ArticleModel to an item_daquan row: Glide loads img into the img view, showing the
 * launcher icon until it arrives, while title and des fill two text views.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.icoas.huogua.ciaosdian.R;

import tai.mengzhu.circle.entity.ArticleModel;

public class CatalogAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public CatalogAdapter() {
        super(R.layout.item_daquan);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {
        // No crop is requested here, so the picture is drawn as the img view's own scale type lays
        // it out.
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.des, item.des);
    }
}
