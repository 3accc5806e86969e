/*
 * Searches articles by the trimmed text in et_search and lists the matches; tapping a match opens
 * ArticleDetailActivity with that article. An empty query only shows a toast. Each search installs
 * a new layout manager and a new SearchAdapter, so searchAdapter always refers to the adapter
 * currently on rv.
 */
package tai.mengzhu.circle.activty;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.icoas.huogua.ciaosdian.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.adapter.SearchAdapter;
import tai.mengzhu.circle.entity.ArticleModel;
import tai.mengzhu.circle.util.ArticleRepository;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.search_btn)
    QMUIAlphaImageButton search_btn;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv)
    RecyclerView rv;

    private SearchAdapter searchAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void init() {
        topbar.setTitle("");
        topbar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(v-> onBackClick(v));
        search_btn.setOnClickListener(v-> onSearchClick(v));
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Trimming first means input made only of spaces counts as empty and is rejected before any
     * search runs.
     */
    private  void onSearchClick(View v) {
        String info = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(info)) {
            Toast.makeText(baseActivity, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        search(info);
    }

    /**
     * Sets the empty view on the new adapter before the list, so a search with no matches shows
     * empty_ui instead of a blank list.
     */
    private void search(String info) {
        rv.setLayoutManager(new LinearLayoutManager(context));
        searchAdapter = new SearchAdapter();
        rv.setAdapter(searchAdapter);
        List<ArticleModel> list = ArticleRepository.getInstance().search(info);
        searchAdapter.setEmptyView(R.layout.empty_ui);
        searchAdapter.setList(list);
        searchAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    /**
     * Reads from the searchAdapter field rather than the callback's adapter. Both are the same
     * object, because the listener is attached to the adapter that was just installed.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ArticleModel model = searchAdapter.getItem(position);
        ArticleDetailActivity.start(context, model);
    }
}
