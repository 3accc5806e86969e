/*
 * Opens MainActivity, switches to the calculator with btn_calc, and checks what the display shows
 * after key sequences. tap clicks each key's view by id, idles the main looper after every click
 * and returns the display text. The display is not reset between tap calls within a test, so each
 * call continues from what the previous one left unless its keys start with C. The expected
 * strings rely on that order.
 */
package tai.mengzhu.circle.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.icoas.huogua.ciaosdian.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.activty.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class CalcuFramentTest {
    private Activity activity;

    @Before
    public void openCalculator() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_calc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the keys in order; "D" is backspace. */
    private String tap(String keys) {
        for (char key : keys.toCharArray()) {
            int id;
            switch (key) {
                case 'C': id = R.id.keyClear; break;
                case 'D': id = R.id.keyDelete; break;
                case '.': id = R.id.keyDot; break;
                case '%': id = R.id.keyPercent; break;
                case '÷': id = R.id.keyDivide; break;
                case '×': id = R.id.keyMultiply; break;
                case '-': id = R.id.keyMinus; break;
                case '+': id = R.id.keyPlus; break;
                case '=': id = R.id.keyEquals; break;
                case '0': id = R.id.textKey10; break;
                // Digits 1 to 9 index the array by key - '1', so '5' picks index 4, textKey5; 0
                // has its own key, and an unmapped character falls outside the array and throws.
                default: id = new int[]{R.id.textKey1, R.id.textKey2, R.id.textKey3, R.id.textKey4, R.id.textKey5,
                        R.id.textKey6, R.id.textKey7, R.id.textKey8, R.id.textKey9}[key - '1'];
            }
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((TextView) activity.findViewById(R.id.display)).getText().toString();
    }

    @Test
    public void equalsEvaluatesTheExpression() {
        // Results come back as Java double text, so 12+3 shows 15.0.
        assertEquals("15.0", tap("12+3="));
        // % turns 50 into 0.5 without pressing =.
        assertEquals("0.5", tap("C50%"));
        assertEquals("", tap("C"));
    }

    @Test
    public void operatorsDotsAndKeysFollowTheRules() {
        // Tapping ÷ after 2×3 first evaluates to 6.0 and then appends the new operator.
        assertEquals("6.0÷", tap("2×3÷"));
        // A dot on an empty display gets a leading 0.
        assertEquals("0.", tap("C."));
        assertEquals("1.5", tap("C1.5."));
        // Continues from 1.5: the one-dot limit applies per number, so 2.5 accepts its dot and
        // drops the next one.
        assertEquals("1.5+2.5", tap("+2.5."));
        // D removes one character, taking 1.5+2.5 back to 1.5+2.
        assertEquals("1.5+2.", tap("D"));
        // Seven D's clear the six characters left, and the extra D on an empty display does
        // nothing.
        assertEquals("", tap("DDDDDDD"));
        // Division by zero follows double arithmetic and shows Infinity.
        assertEquals("Infinity", tap("1÷0="));
    }

    @Test
    public void negativeAndLongResultsKeepWorking() {
        assertEquals("-2.0", tap("3-5="));
        // A minus right after a result extends it: -2.0 - 1 gives -3.0.
        assertEquals("-3.0", tap("-1="));
        // A second operator replaces the trailing one, so -3.0- becomes -3.0+.
        assertEquals("-3.0+", tap("-+"));
        // Continues from -3.0+, so 1.5= gives -1.5.
        assertEquals("-1.5", tap("1.5="));
        assertEquals("-1.5-2.", tap("-2."));
        // 12345678 × 9 = 111111102, which Java double text prints in exponent form.
        assertEquals("1.11111102E8", tap("C12345678×9="));
        assertEquals("2.0001", tap("C1÷10000+2="));
    }

    @Test
    public void badExpressionShowsAnError() {
        // D on Infinity deletes its last letter, leaving text that is not a number.
        assertEquals("Infinit", tap("1÷0=D"));
        // Appending +1 to that text and evaluating fails, and the error message appears on
        // toastAnchor.
        tap("+1=");
        assertEquals("操作异常", ((TextView) activity.findViewById(R.id.toastAnchor)).getText().toString());
    }
}
