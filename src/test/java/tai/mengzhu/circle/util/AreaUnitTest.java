/*
 * Checks AreaUnit.convert on BigDecimal inputs: fixed factors within several unit kinds,
 * temperature conversions in both directions, and half-up rounding at the requested scale. conv
 * wraps each call and prints the result with toPlainString, so the expected strings carry exactly
 * scale decimals and no exponent.
 */
package tai.mengzhu.circle.util;

import static org.junit.Assert.assertEquals;
import static tai.mengzhu.circle.util.AreaUnit.AreaUnitType.*;

import java.math.BigDecimal;

import org.junit.Test;

public class AreaUnitTest {

    private static String conv(String value, AreaUnit.AreaUnitType from, AreaUnit.AreaUnitType to, int scale) {
        return AreaUnit.convert(new BigDecimal(value), from, to, scale).toPlainString();
    }

    @Test
    public void factorsOfEachKind() {
        // 1 EG_LB is 0.45359237 EG_KG, padded with one zero to scale 9.
        assertEquals("0.453592370", conv("1", EG_LB, EG_KG, 9));
        assertEquals("12.000000000", conv("1", LG_INC, LG_INCH, 9));
        assertEquals("640.000000000", conv("1", AR_YL, AR_YM, 9));
        assertEquals("4.546090000", conv("1", VO_UKGAL, VO_L, 9));
        assertEquals("128.000000000", conv("1", VO_USGAL, VO_MOZ, 9));
    }

    @Test
    public void temperatureGoesThroughCelsiusBothWays() {
        // 100 in SH_S is 212 in HU_S and 373.15 in KA_S; the later lines check each pair in the
        // reverse direction.
        assertEquals("212.00", conv("100", SH_S, HU_S, 2));
        assertEquals("373.15", conv("100", SH_S, KA_S, 2));
        assertEquals("671.67", conv("100", SH_S, LA_S, 2));
        assertEquals("80.00", conv("100", SH_S, LE_S, 2));
        assertEquals("100.00", conv("212", HU_S, SH_S, 2));
        assertEquals("0.00", conv("273.15", KA_S, SH_S, 2));
        assertEquals("0.00", conv("491.67", LA_S, SH_S, 2));
        // 80 LE_S matches 100 SH_S, so it gives 212 HU_S.
        assertEquals("212.00", conv("80", LE_S, HU_S, 2));
        // 0 HU_S is -17.7777… in SH_S; at scale 9 the last digit rounds up to 8.
        assertEquals("-17.777777778", conv("0", HU_S, SH_S, 9));
    }

    @Test
    public void roundsHalfUpToTheScale() {
        // 5 EG_G is 0.005 EG_KG, whose final 5 rounds half up to 0.01; 4 EG_G gives 0.004, which
        // rounds down to 0.00.
        assertEquals("0.01", conv("5", EG_G, EG_KG, 2));
        assertEquals("0.00", conv("4", EG_G, EG_KG, 2));
        // 1 / 0.45359237 is 2.20462…, which rounds to 2.205 at scale 3.
        assertEquals("2.205", conv("1", EG_KG, EG_LB, 3));
    }
}
