/*
 * Binds each ArticleModel to an item_search row as plain text: title and description only, with no
 * image loaded.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.icoas.huogua.ciaosdian.R;

import tai.mengzhu.circle.entity.ArticleModel;

public class SearchAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public SearchAdapter() {
        super(R.layout.item_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.des, item.des);
    }
}
