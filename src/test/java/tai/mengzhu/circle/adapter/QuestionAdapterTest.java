/*
 * Opens QueActivity and checks the QuestionAdapter behind its RecyclerCoverFlow: ten question rows
 * are laid out, and setAnswer marks option letters by text colour and background. style reduces a
 * letter view to white or default text plus the sel or nor drawable, so each assertion reads as
 * one of those pairs.
 */
package tai.mengzhu.circle.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.icoas.huogua.ciaosdian.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.activty.QueActivity;
import tai.mengzhu.circle.entity.QueEntity;
import tai.mengzhu.circle.view.RecyclerCoverFlow;

@RunWith(RobolectricTestRunner.class)
public class QuestionAdapterTest {
    private RecyclerCoverFlow rcf;
    private QuestionAdapter adapter;

    /**
     * A fresh activity is built before each test, so answers set in one test never carry into
     * another.
     */
    @Before
    public void openQuiz() {
        Activity quiz = Robolectric.buildActivity(QueActivity.class).setup().get();
        rcf = quiz.findViewById(R.id.rcf);
        adapter = (QuestionAdapter) rcf.getAdapter();
    }

    private TextView letter(int row, int id) {
        return rcf.getChildAt(row).findViewById(id);
    }

    /** Text colour and background of one option letter: "white/sel", "white/nor" or "default/nor". */
    private String style(int row, int id) {
        TextView view = letter(row, id);
        int background = shadowOf(view.getBackground()).getCreatedFromResId();
        // Any drawable other than the two known ones shows as "?", which makes an unexpected
        // background fail the comparison.
        return (view.getCurrentTextColor() == Color.WHITE ? "white/" : "default/")
                + (background == R.drawable.tab3tvbgsel ? "sel" : background == R.drawable.tab3tvbgnor ? "nor" : "?");
    }

    @Test
    public void showsTheTenQuestionsAndTapsReachTheirRow() {
        assertEquals(10, rcf.getChildCount());
        View first = rcf.getChildAt(0);
        assertEquals(QueEntity.getData().get(0).Question, ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertEquals("中国", ((TextView) first.findViewById(R.id.optionB)).getText().toString());
        assertEquals("狭窄曲折的小路", ((TextView) rcf.getChildAt(9).findViewById(R.id.optionB)).getText().toString());

        // Answering B on row 0 marks its xzB letter white on the sel background.
        adapter.setAnswer("B", 0);
        assertEquals("white/sel", style(0, R.id.xzB));
        // QueActivity's child-click listener stores its (hidden) answer for the tapped row and refreshes it
        first.findViewById(R.id.cbA).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("default/nor", style(0, R.id.xzB));
    }

    @Test
    public void answersAreMarkedRightOrWrong() {
        // Only the answered letter changes; the row's other letters stay default/nor.
        adapter.setAnswer("A", 1);
        assertEquals("white/sel", style(1, R.id.xzA));
        assertEquals("default/nor", style(1, R.id.xzB));
        // Lower-case letters are accepted: c on row 2 gives white/nor and b gives white/sel.
        adapter.setAnswer("c", 2);
        assertEquals("white/nor", style(2, R.id.xzC));
        adapter.setAnswer("b", 2);
        assertEquals("white/sel", style(2, R.id.xzB));
        // A null answer returns all four letters of the row to default/nor.
        adapter.setAnswer(null, 2);
        for (int id : new int[]{R.id.xzA, R.id.xzB, R.id.xzC, R.id.xzD}) {
            assertEquals("default/nor", style(2, id));
        }
        // an out-of-range position is stored, and the row answered before loses its mark
        adapter.setAnswer("B", 0);
        adapter.setAnswer("B", 10);
        assertEquals("default/nor", style(0, R.id.xzB));
    }
}
