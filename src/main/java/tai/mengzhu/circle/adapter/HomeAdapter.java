/*
 * Binds each ArticleModel to a home_item row: Glide loads img into the img view, showing the
 * launcher icon until it arrives, and title and des fill two text views.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.icoas.huogua.ciaosdian.R;

import tai.mengzhu.circle.entity.ArticleModel;

public class HomeAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public HomeAdapter() {
        super(R.layout.home_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img));
        // Title and description are set on every bind, so a recycled row never keeps an earlier
        // article's text.
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.des, item.des);
    }
}
