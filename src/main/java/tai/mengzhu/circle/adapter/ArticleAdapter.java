/*
 * Binds each ArticleModel to a row whose layout the caller picks: Glide loads the item's img
 * center-cropped into item_img, showing the launcher icon until it arrives, and the title fills
 * item_title.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.icoas.huogua.ciaosdian.R;

import tai.mengzhu.circle.entity.ArticleModel;

public class ArticleAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    /**
     * The id must name a layout that contains item_img and item_title, because convert looks up
     * both for every row.
     */
    public ArticleAdapter(int id) {
        super(id);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {
        Glide.with(getContext())
                .load(item.img)
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.item_img));
        helper.setText(R.id.item_title, item.title);
    }
}
