/*
 * Fills question rows with an image, the stem and four answer texts, and colours the chosen option
 * of one answered question. setAnswer writes the shared selectedAnswer and selectedPosition and
 * redraws the old and new rows; convert reads them to decide whether its row is the answered one.
 * Because the option view fields are overwritten on every bind, convert must look them up, reset
 * them and highlight them within the same call.
 */
package tai.mengzhu.circle.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.icoas.huogua.ciaosdian.R;

import java.util.List;

import tai.mengzhu.circle.entity.QueEntity;

/**
 * 题目列表适配器，根据所选答案的对错高亮对应选项
 */
public class QuestionAdapter extends BaseQuickAdapter<QueEntity, BaseViewHolder> {

    /**
     * These hold the views of the row bound most recently; every call of convert overwrites them, so
     * they never belong to one fixed question.
     */
    private TextView option_b;
    private TextView option_a;
    private TextView option_c;
    private TextView option_d;

    // 选中的答案（空表示未选择）
    private String selectedAnswer = "";
    // 选中的题目位置
    private int selectedPosition = 0;

    /**
     * The list becomes the adapter's data; item_cf must contain every view id that convert looks
     * up.
     */
    public QuestionAdapter(List<QueEntity> list) {
        super(R.layout.item_cf, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueEntity item) {
        // 图片与题干/选项文字
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.error)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.Question);
        helper.setText(R.id.optionA, item.An1);
        helper.setText(R.id.optionB, item.An2);
        helper.setText(R.id.optionC, item.An3);
        helper.setText(R.id.optionD, item.An4);

        // 获取选项 TextView 引用（为后续修改颜色和背景做准备）
        option_a = helper.findView(R.id.xzA);
        // Views are read from this row's holder before resetting, so reset and highlight act on
        // the row being bound.
        option_b = helper.findView(R.id.xzB);
        option_c = helper.findView(R.id.xzC);
        option_d = helper.findView(R.id.xzD);

        // 先把四个选项设为未选样式（背景 tab3tvbgnor，深灰色文字）
        resetOptionColors();

        // 如果当前题目是已选题，并且有选择答案，根据对错高亮显示
        if (getItemPosition(item) == selectedPosition && !selectedAnswer.isEmpty()) {
            // A null AnswerTrue leaves the row unhighlighted even when an answer was chosen.
            String correct = item.AnswerTrue;
            if (correct != null) {
                // Case is ignored, e.g. "b" against "B" counts as correct; when wrong, only the
                // picked option is marked and the right one is not revealed.
                boolean isCorrect = selectedAnswer.equalsIgnoreCase(correct);
                highlightOption(selectedAnswer, isCorrect);
            }
        }
    }

    /**
     * 将四个选项恢复为默认样式（深灰色文字 + tab3tvbgnor 背景）
     */
    private void resetOptionColors() {
        // Applied on every bind because holders are reused and could still show another question's
        // highlight.
        int defaultTextColor = Color.parseColor("#333333");

        if (option_a != null) {
            option_a.setTextColor(defaultTextColor);
            option_a.setBackgroundResource(R.drawable.tab3tvbgnor);
        }
        if (option_b != null) {
            option_b.setTextColor(defaultTextColor);
            option_b.setBackgroundResource(R.drawable.tab3tvbgnor);
        }
        if (option_c != null) {
            option_c.setTextColor(defaultTextColor);
            option_c.setBackgroundResource(R.drawable.tab3tvbgnor);
        }
        if (option_d != null) {
            option_d.setTextColor(defaultTextColor);
            option_d.setBackgroundResource(R.drawable.tab3tvbgnor);
        }
    }

    /**
     * 高亮选中选项：
     * - 选中项：文字变白，背景使用 tab3tvbgsel（若答对）或 tab3tvbgnor（若答错）
     * - 其他项：保持默认样式
     */
    private void highlightOption(String selected, boolean isCorrect) {
        // Example: picked "b" with AnswerTrue "B" gives white text on tab3tvbgsel; with AnswerTrue
        // "C" the same option gets white text on tab3tvbgnor.
        int selectedBg = isCorrect ? R.drawable.tab3tvbgsel : R.drawable.tab3tvbgnor;

        // Any value other than A to D, such as "E" or "AB", matches no case and leaves the row in
        // its reset style.
        switch (selected.toUpperCase()) {
            case "A":
                if (option_a != null) {
                    option_a.setTextColor(Color.WHITE);
                    option_a.setBackgroundResource(selectedBg);
                }
                break;
            case "B":
                if (option_b != null) {
                    option_b.setTextColor(Color.WHITE);
                    option_b.setBackgroundResource(selectedBg);
                }
                break;
            case "C":
                if (option_c != null) {
                    option_c.setTextColor(Color.WHITE);
                    option_c.setBackgroundResource(selectedBg);
                }
                break;
            case "D":
                if (option_d != null) {
                    option_d.setTextColor(Color.WHITE);
                    option_d.setBackgroundResource(selectedBg);
                }
                break;
        }
    }

    /**
     * 记录用户选择的答案并刷新对应条目
     * answer: 所选选项，null 按空字符串处理
     * position: 当前题目在列表中的位置
     */
    public void setAnswer(String answer, int position) {
        // Kept before the overwrite so the previously answered row can be redrawn without its
        // mark.
        int lastPosition = this.selectedPosition;
        // An empty answer means no choice, and convert then skips highlighting.
        this.selectedAnswer = answer == null ? "" : answer;
        this.selectedPosition = position;
        // The position is stored even when out of range; only in-range positions are passed to notifyItemChanged:
        // the row answered before, so that it loses its mark, and the new one.
        if (lastPosition != position && lastPosition >= 0 && lastPosition < getItemCount()) {
            notifyItemChanged(lastPosition);
        }
        if (position >= 0 && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }
}
