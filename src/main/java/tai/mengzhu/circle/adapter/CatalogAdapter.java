package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.icoas.huogua.ciaosdian.R;

import tai.mengzhu.circle.entity.ArticleModel;

public class CatalogAdapter extends e.d.a.c.a.a<ArticleModel, BaseViewHolder> {

    public CatalogAdapter() {
        super(R.layout.item_daquan);
    }

    @Override
    protected void J(BaseViewHolder helper, ArticleModel item) {
        // Same binding as HomeAdapter; only the row layout, item_daquan, differs, and no initial
        // list is passed.
        com.bumptech.glide.b.t(this.Q())
                .r(item.img)
                .U(R.mipmap.ic_launcher)
                .t0((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.des, item.des);
    }
}
