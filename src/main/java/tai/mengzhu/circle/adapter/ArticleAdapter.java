package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.icoas.huogua.ciaosdian.R;

import tai.mengzhu.circle.entity.ArticleModel;

public class ArticleAdapter extends e.d.a.c.a.a<ArticleModel, BaseViewHolder> {

    /**
     * The row layout comes from the caller and must contain the item_img and item_title views
     * bound below.
     */
    public ArticleAdapter(int id) {
        super(id);
    }

    @Override
    protected void J(BaseViewHolder helper, ArticleModel item) {
        com.bumptech.glide.b.t(this.Q())
                .r(item.img)
                .c()
                .U(R.mipmap.ic_launcher)
                .t0((ImageView) helper.findView(R.id.item_img));
        helper.setText(R.id.item_title, item.title);
    }
}
