/*
 * Drives the search and category list screens under Robolectric and checks that tapping a row
 * opens ArticleDetailActivity with that row's article. opened takes the next intent started from a
 * screen, builds the detail activity from it and compares its title and description with the
 * serialized model extra. The last test calls ArticleRepository.search directly to pin down
 * matching on title or body text and the order of results.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.icoas.huogua.ciaosdian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.entity.ArticleModel;
import tai.mengzhu.circle.util.ArticleRepository;

@RunWith(RobolectricTestRunner.class)
public class ArticleScreensTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity consumes the intent, so each call must follow exactly one click that
     * starts an activity.
     */
    private static ArticleModel opened(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        ArticleModel model = (ArticleModel) intent.getSerializableExtra("model");
        assertEquals(model.title, ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals(model.des, ((TextView) detail.findViewById(R.id.des)).getText().toString());
        return model;
    }

    @Test
    public void searchListsMatchesOrEmptyViewAndOpensDetail() {
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText field = search.findViewById(R.id.et_search);
        ViewGroup rv = search.findViewById(R.id.rv);

        // Searching with an empty field only shows a toast; the asserted text is the screen's
        // empty-query message.
        search.findViewById(R.id.search_btn).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        // A query matching one article yields a single row whose title equals the query.
        field.setText("羊痘");
        search.findViewById(R.id.search_btn).performClick();
        assertEquals(1, rv.getChildCount());
        assertEquals("羊痘", text(rv.getChildAt(0), R.id.title));
        rv.getChildAt(0).performClick();
        assertEquals("羊痘", opened(search).title);

        // With no match the list holds one child, the empty view with id empty_text, rather than
        // no children.
        field.setText("没有这个词");
        search.findViewById(R.id.search_btn).performClick();
        assertEquals(1, rv.getChildCount());
        assertEquals(R.id.empty_text, rv.getChildAt(0).getId());
    }

    @Test
    public void sheepFarmingListsTheChosenCategory() {
        String[] titles = {"饲料大全", "羊病全解"};
        // Types 1 and 2 pick getData1 and getData2 and their top bar title, which
        // findViewsWithText must find exactly once.
        for (int type = 1; type <= 2; type++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SheepFarmingActivity.class).putExtra("type", type);
            Activity screen = Robolectric.buildActivity(SheepFarmingActivity.class, intent).setup().get();
            List<ArticleModel> data = type == 1 ? ArticleModel.getData1() : ArticleModel.getData2();
            ViewGroup rv = screen.findViewById(R.id.rv);
            ArrayList<View> titleViews = new ArrayList<>();
            screen.findViewById(R.id.topbar).findViewsWithText(titleViews, titles[type - 1], View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, titleViews.size());
            // Every article of the category is laid out as a row; row 1 is checked by title and,
            // once opened, by description.
            assertEquals(data.size(), rv.getChildCount());
            assertEquals(data.get(1).title, text(rv.getChildAt(1), R.id.title));
            rv.getChildAt(1).performClick();
            assertEquals(data.get(1).des, opened(screen).des);
        }
    }

    @Test
    public void searchMatchesTitleOrTextInListOrder() {
        ArticleRepository repository = ArticleRepository.getInstance();
        List<ArticleModel> byTitle = repository.search("快疫");
        assertEquals(1, byTitle.size());
        assertEquals("羊快疫", byTitle.get(0).title);
        // A term found only in body text still matches.
        List<ArticleModel> byText = repository.search("豆科");
        assertEquals(1, byText.size());
        assertEquals("苜蓿干草", byText.get(0).title);
        // A term present in both lists returns two matches in the order asserted.
        List<ArticleModel> bothLists = repository.search("精料");
        assertEquals(2, bothLists.size());
        assertEquals("豆粕", bothLists.get(0).title);
        assertEquals("羊肠毒血症", bothLists.get(1).title);
        // An unmatched term gives an empty list, not null.
        assertTrue(repository.search("没有这个词").isEmpty());
    }
}
