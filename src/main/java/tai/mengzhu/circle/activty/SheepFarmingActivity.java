/*
 * Shows one of two fixed article lists and opens the detail screen for a tapped article. Callers
 * launch it through start, which stores an int under "type". init adds the back button and passes
 * that extra to loadList. loadList builds the adapter, sets the title and list for type 1 or 2,
 * and then installs the click handler. The annotated fields are bound from the layout named by
 * getLayoutId.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.icoas.huogua.ciaosdian.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.adapter.SheepFarmAdapter;
import tai.mengzhu.circle.entity.ArticleModel;

public class SheepFarmingActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Created anew in loadList, and the item click handler reads articles back from it by
     * position.
     */
    private SheepFarmAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sheep_farming;
    }

    @Override
    protected void init() {
        topbar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClicked);
        // A launch without the extra reads -1, which matches neither branch in loadList, so the
        // adapter gets no data and the title is not set here.
        loadList(getIntent().getIntExtra("type", -1));
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void loadList(int type) {
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SheepFarmAdapter();
        rv.setAdapter(adapter);
        if (type == 1) {
            topbar.setTitle("饲料大全");
            adapter.setList(ArticleModel.getData1());
        } else if (type == 2) {
            topbar.setTitle("羊病全解");
            adapter.setList(ArticleModel.getData2());
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // The clicked position is passed to adapter.getItem to get the article that the detail
                // screen opens.
                ArticleModel articleModel = adapter.getItem(position);
                ArticleDetailActivity.start(mContext, articleModel);
            }
        });
    }

    /**
     * Writes type under the same "type" key that init reads; only 1 and 2 give the screen a list
     * and title.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, SheepFarmingActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
