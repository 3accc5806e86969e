package tai.mengzhu.circle.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlanModelTest {

    @Test
    public void whereDateFindsOnlyThePlansOfThatDate() {
        save("a", "2026-05-10");
        save("b", "2026-05-11");
        save("c", "2026-05-10");

        List<PlanModel> plans = LitePal.where("date = ?", "2026-05-10").find(PlanModel.class);
        assertEquals(2, plans.size());
        assertEquals("a", plans.get(0).title);
        assertEquals("内容a", plans.get(0).content);
        assertEquals("2026-05-10", plans.get(0).date);
        assertEquals("c", plans.get(1).title);
    }

    private static void save(String title, String date) {
        PlanModel plan = new PlanModel();
        plan.title = title;
        plan.content = "内容" + title;
        plan.date = date;
        plan.save();
    }
}
