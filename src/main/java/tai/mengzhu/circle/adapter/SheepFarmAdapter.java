package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.icoas.huogua.ciaosdian.R;

import tai.mengzhu.circle.entity.ArticleModel;

public class SheepFarmAdapter extends e.d.a.c.a.a<ArticleModel, BaseViewHolder> {

    public SheepFarmAdapter() {
        super(R.layout.item_sheep_farm);
    }

    @Override
    protected void J(BaseViewHolder helper, ArticleModel item) {
        com.bumptech.glide.b.t(this.Q())
                .r(item.img)
                .U(R.mipmap.ic_launcher)
                .t0((ImageView) helper.findView(R.id.img));
        // Only the title is bound here; des is left unset in this row.
        helper.setText(R.id.title, item.title);
    }
}
