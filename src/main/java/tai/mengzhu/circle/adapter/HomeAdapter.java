package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.icoas.huogua.ciaosdian.R;

import tai.mengzhu.circle.entity.ArticleModel;

public class HomeAdapter extends e.d.a.c.a.a<ArticleModel, BaseViewHolder> {

    public HomeAdapter() {
        super(R.layout.home_item);
    }

    @Override
    protected void J(BaseViewHolder helper, ArticleModel item) {
        // Same binding as CatalogAdapter, using home_item; rows need img, title and des views.
        com.bumptech.glide.b.t(this.Q())
                .r(item.img)
                .U(R.mipmap.ic_launcher)
                .t0((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.des, item.des);
    }
}
