/*
 * Converts a BigDecimal between two units of one kind. Mass, length, area and volume units scale
 * through their base unit by the enum's factor. Temperatures have no factor and go through °C with
 * toCelsius and fromCelsius instead. All arithmetic stays in BigDecimal, and the result is rounded
 * half up to the caller's scale.
 */
package tai.mengzhu.circle.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Units of mass, length, area, volume and temperature, and conversion between two units of one kind.
 */
public class AreaUnit {

    /**
     * Offsets and ratios are written as decimal strings so they are exact: 273.15 between °C and
     * K, 32 for the °F zero, and 1.8 = 9/5, 0.8 = 4/5 and 1.25 = 5/4 for the °F, °R and °Re
     * scales. FIVE and NINE give the 5/9 divisions.
     */
    private static final BigDecimal C_TO_K = new BigDecimal("273.15");
    private static final BigDecimal F_ZERO = new BigDecimal("32");
    private static final BigDecimal NINE_FIFTHS = new BigDecimal("1.8");
    private static final BigDecimal FOUR_FIFTHS = new BigDecimal("0.8");
    private static final BigDecimal FIVE_FOURTHS = new BigDecimal("1.25");
    private static final BigDecimal FIVE = new BigDecimal("5");
    private static final BigDecimal NINE = new BigDecimal("9");

    /**
     * Each unit of mass, length, area or volume holds its size in the kind's base unit (kg, m, m², m³).
     * Temperatures hold none: they convert through °C.
     */
    public enum AreaUnitType {
        EG_T("吨", "t", "1000"),
        EG_KG("千克", "kg", "1"),
        EG_G("克", "g", "0.001"),
        EG_MG("毫克", "mg", "0.000001"),
        EG_UG("微克", "μg", "0.000000001"),
        EG_LB("磅", "lb", "0.45359237"),
        EG_OZ("盎司", "oz", "0.028349523125"),
        EG_CT("克拉", "ct", "0.0002"),

        LG_KM("千米", "km", "1000"),
        LG_M("米", "m", "1"),
        LG_Dm("分米", "dm", "0.1"),
        LG_CM("厘米", "cm", "0.01"),
        LG_MM("毫米", "mm", "0.001"),
        LG_UM("微米", "um", "0.000001"),
        LG_NM("纳米", "nm", "0.000000001"),
        LG_INCH("英寸", "inch", "0.0254"),
        LG_INC("英尺", "ft", "0.3048"),

        AR_KM("平方千米", "k㎡", "1000000"),
        AR_M("平方米", "㎡", "1"),
        AR_FM("平方分米", "d㎡", "0.01"),
        AR_LM("平方厘米", "c㎡", "0.0001"),
        AR_HM("平方毫米", "m㎡", "0.000001"),
        AR_CM("公亩", "a", "100"),
        AR_Q("公顷", "ha", "10000"),
        AR_YM("英亩", "acre", "4046.8564224"),
        AR_YL("平方英里", "mi²", "2589988.110336"),
        AR_YC("平方英尺", "ft²", "0.09290304"),

        VO_KM("立方千米", "km", "1000000000"),
        VO_M("立方米", "m", "1"),
        VO_FM("立方分米", "dm", "0.001"),
        VO_CM("立方厘米", "cm", "0.000001"),
        VO_HM("立方毫米", "mm³", "0.000000001"),
        VO_L("升", "l", "0.001"),
        VO_UKGAL("英制加仑", "uk gal", "0.00454609"),
        VO_USGAL("美制加仑", "us gal", "0.003785411784"),
        VO_MOZ("美制液体盎司", "oz", "0.0000295735295625"),
        VO_YOZ("英制液体盎司", "oz", "0.0000284130625"),

        SH_S("摄氏", "°C", null),
        HU_S("华氏", "°F", null),
        KA_S("开氏", "K", null),
        LA_S("兰氏", "°R", null),
        LE_S("列氏", "°Re", null);

        private final String displayName;
        private final String symbol;
        private final BigDecimal factor;

        AreaUnitType(String displayName, String symbol, String factor) {
            this.displayName = displayName;
            this.symbol = symbol;
            // Parsed from a string, so a factor such as 0.45359237 is held exactly rather than as
            // the nearest double.
            this.factor = factor == null ? null : new BigDecimal(factor);
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getSymbol() {
            return symbol;
        }
    }

    /**
     * Converts value from one unit to another of the same kind, rounded half up to scale digits after the point.
     */
    public static BigDecimal convert(BigDecimal value, AreaUnitType from, AreaUnitType to, int scale) {
        // Only from is checked, so both units must be of one kind. A temperature from needs a
        // temperature to, and any other from needs a to that has a factor.
        if (from.factor == null) {
            // Example, 212 °F to K at scale 2: (212 − 32) × 5 / 9 = 100 °C, and adding 273.15
            // gives 373.15.
            return fromCelsius(toCelsius(value, from), to).setScale(scale, RoundingMode.HALF_UP);
        }
        // Multiplying is exact, so the only rounding is in the division. For 2 lb to kg at scale
        // 2: 2 × 0.45359237 = 0.90718474, divided by 1, gives 0.91.
        return value.multiply(from.factor).divide(to.factor, scale, RoundingMode.HALF_UP);
    }

    private static BigDecimal toCelsius(BigDecimal value, AreaUnitType from) {
        switch (from) {
            case HU_S:
                // Dividing by 9 rarely ends, so the quotient is rounded to 34 significant digits.
                // 100 °F gives 37.777… °C, which convert then rounds, for example to 37.78 at
                // scale 2.
                return value.subtract(F_ZERO).multiply(FIVE).divide(NINE, MathContext.DECIMAL128);
            case KA_S:
                return value.subtract(C_TO_K);
            case LA_S:
                return value.multiply(FIVE).divide(NINE, MathContext.DECIMAL128).subtract(C_TO_K);
            case LE_S:
                return value.multiply(FIVE_FOURTHS);
            default:
                return value;
        }
    }

    private static BigDecimal fromCelsius(BigDecimal celsius, AreaUnitType to) {
        switch (to) {
            case HU_S:
                return celsius.multiply(NINE_FIFTHS).add(F_ZERO);
            case KA_S:
                return celsius.add(C_TO_K);
            case LA_S:
                return celsius.add(C_TO_K).multiply(NINE_FIFTHS);
            case LE_S:
                return celsius.multiply(FOUR_FIFTHS);
            default:
                return celsius;
        }
    }
}
