/*
 * Displays one ArticleModel passed in through the launching Intent, both in the top bar and in the
 * page body.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.icoas.huogua.ciaosdian.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.entity.ArticleModel;

/**
 * Shows one article: its picture, title and text.
 */
public class ArticleDetailActivity extends BaseActivity {

    /**
     * The model travels as a Serializable extra under "model", the key that init reads back.
     */
    public static void start(Context context, ArticleModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void init() {
        // Without a "model" extra this is null, so the screen must be opened through start.
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> finish());
        topbar.setTitle(model.title);
        // Glide loads img into the image view cropped to fill it, and shows the launcher icon
        // until the picture arrives.
        Glide.with(this).load(model.img).centerCrop().placeholder(R.mipmap.ic_launcher).into((ImageView) findViewById(R.id.img));
        ((TextView) findViewById(R.id.title)).setText(model.title);
        ((TextView) findViewById(R.id.des)).setText(model.des);
    }
}
