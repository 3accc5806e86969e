/*
 * Shows one quantity in every unit of the list: each row converts the shared value from the shared
 * source unit into that row's unit with AreaUnit.convert. setValue and setUnit only store state;
 * rows change after the caller asks the adapter to redraw.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.icoas.huogua.ciaosdian.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import tai.mengzhu.circle.entity.Namemolde;
import tai.mengzhu.circle.util.AreaUnit;

public class MeasuringAdapter extends BaseQuickAdapter<Namemolde, BaseViewHolder> {

    // 当前数值（默认为0）
    private double value = 0.0;
    // 当前单位
    private AreaUnit.AreaUnitType unit = AreaUnit.AreaUnitType.EG_G;

    public MeasuringAdapter(ArrayList<Namemolde> namemolde) {
        super(R.layout.item_measuring, namemolde);
    }

    /**
     * 设置显示的数值
     * @param value 数值
     */
    public void setValue(double value) {
        // Nothing is redrawn here; rows keep the old figures until the caller notifies the
        // adapter.
        this.value = value;
    }

    /**
     * new BigDecimal(double) keeps the exact binary value, and stripTrailingZeros with
     * toPlainString then prints e.g. 1.500 as 1.5 without an exponent.
     */
    @Override
    protected void convert(BaseViewHolder helper, Namemolde item) {
        // 使用AreaUnit的convert方法计算对应单位的数值
        BigDecimal convertedValue = AreaUnit.convert(
                new BigDecimal(this.value),
                this.unit,
                item.getName(),
                9
        );

        // 设置数值文本
        helper.setText(R.id.tv_num, convertedValue.stripTrailingZeros().toPlainString());

        // 设置单位名称（名称+括号内的符号）
        String unitName = item.getName().getDisplayName() + "(" + item.getName().getSymbol() + ")";
        helper.setText(R.id.tv_name, unitName);
    }

    /**
     * 设置当前单位
     * @param unit 要设置的单位
     */
    public void setUnit(AreaUnit.AreaUnitType unit) {
        // Like setValue, only stores the unit; visible rows change on the next bind.
        this.unit = unit;
    }
}
