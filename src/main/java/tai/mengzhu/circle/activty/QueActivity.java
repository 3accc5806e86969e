/*
 * Shows the questions from QueEntity.getData as pages in a flat cover-flow RecyclerView, and
 * records an answer when one of the four option checkboxes on a page is tapped.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import butterknife.BindView;

import com.icoas.huogua.ciaosdian.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.adapter.QuestionAdapter;
import tai.mengzhu.circle.entity.QueEntity;
import tai.mengzhu.circle.view.RecyclerCoverFlow;

public class QueActivity extends BaseActivity {

    @BindView(R.id.rcf)
    RecyclerCoverFlow rcf;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private QueEntity selectedEntity;


    private QuestionAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_que;
    }

    @Override
    protected void init() {
        topBar.setTitle("");
        topBar.addLeftBackImageButton().setOnClickListener(v-> onBackClick(v));

        adapter = new QuestionAdapter(QueEntity.getData());
        rcf.setAdapter(adapter);
        rcf.setFlatFlow(true);
        // Only views whose ids are registered here reach the child click listener below, so a new
        // option checkbox also needs its id added to this call.
        adapter.addChildClickViewIds(R.id.cbA,R.id.cbB,R.id.cbC,R.id.cbD);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
           // Remembers the tapped question, then passes the page position to setAnswer for
           // whichever of the four option ids was hit; a tap from any other id changes only
           // selectedEntity.
           selectedEntity= adapter.getItem(position);
            switch (view.getId()) {
                case R.id.cbA:
                    adapter.setAnswer("",position);
                    break;
                case R.id.cbB:
                    adapter.setAnswer("",position);
                    break;
                case R.id.cbC:
                    adapter.setAnswer("",position);
                    break;
                case R.id.cbD:
                    adapter.setAnswer("",position);
                    break;
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }
}
