package tai.mengzhu.circle.fragment

import android.annotation.SuppressLint
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import com.icoas.huogua.ciaosdian.R
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import tai.mengzhu.circle.ad.AdFragment

class CalcuFrament : AdFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_calcu

    override fun initViews() {
    }

    override fun setupListeners() {
        // Listeners depend on getCachedView, which needs the fragment's view to exist when this
        // runs.
        bindClickListeners()
    }

    override fun onViewReady() {
        super.onViewReady()
        (getCachedView(R.id.toastAnchor) as TextView).post {
            evaluateExpression()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    // Views looked up by id, cached until the view is destroyed
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    fun clearViewCache() {
        // Cached views belong to the destroyed hierarchy. They must be dropped so that lookups
        // after the view is recreated do not return stale instances.
        viewCache.clear()
    }

    fun getCachedView(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            // A missing fragment view or id returns null and is not cached, so a later call can
            // still find the view.
            cached = view?.findViewById(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    /**
     * Binds click listeners for all number and operation buttons
     */
    private fun bindClickListeners() {
        (getCachedView(R.id.keyClear) as QMUIAlphaTextView).setOnClickListener { onClearClick(it) }

        (getCachedView(R.id.keyDelete) as QMUIAlphaImageButton).setOnClickListener { onBackspaceClick(it) }

        (getCachedView(R.id.textKey6) as QMUIAlphaTextView).setOnClickListener { appendKeyText6(it) }

        (getCachedView(R.id.textKey7) as QMUIAlphaTextView).setOnClickListener { appendKeyText7(it) }

        (getCachedView(R.id.textKey8) as QMUIAlphaTextView).setOnClickListener { appendKeyText8(it) }

        (getCachedView(R.id.textKey9) as QMUIAlphaTextView).setOnClickListener { appendKeyText9(it) }

        (getCachedView(R.id.textKey10) as QMUIAlphaTextView).setOnClickListener { appendKeyText10(it) }

        (getCachedView(R.id.textKey1) as QMUIAlphaTextView).setOnClickListener { appendKeyText1(it) }

        (getCachedView(R.id.textKey2) as QMUIAlphaTextView).setOnClickListener { appendKeyText2(it) }

        (getCachedView(R.id.textKey3) as QMUIAlphaTextView).setOnClickListener { appendKeyText3(it) }

        (getCachedView(R.id.textKey4) as QMUIAlphaTextView).setOnClickListener { appendKeyText4(it) }

        (getCachedView(R.id.textKey5) as QMUIAlphaTextView).setOnClickListener { appendKeyText5(it) }

        (getCachedView(R.id.keyDot) as QMUIAlphaTextView).setOnClickListener { onDecimalClick(it) }

        (getCachedView(R.id.keyPercent) as QMUIAlphaTextView).setOnClickListener { onPercentClick(it) }

        (getCachedView(R.id.keyDivide) as QMUIAlphaTextView).setOnClickListener { onDivideClick(it) }

        (getCachedView(R.id.keyMultiply) as QMUIAlphaTextView).setOnClickListener { onMultiplyClick(it) }

        (getCachedView(R.id.keyMinus) as QMUIAlphaTextView).setOnClickListener { onMinusClick(it) }

        (getCachedView(R.id.keyPlus) as QMUIAlphaTextView).setOnClickListener { onPlusClick(it) }

        (getCachedView(R.id.keyEquals) as QMUIAlphaTextView).setOnClickListener { onEqualsClick(it) }
    }

    /**
     * Clears the calculator display
     */
    private fun onClearClick(view: View) {
        (getCachedView(R.id.display) as TextView).text = ""
    }

    /**
     * Removes the last character from the calculator display
     */
    private fun onBackspaceClick(view: View) {
        val display = getCachedView(R.id.display) as TextView
        // Lengths 0 and 1 both end in an empty display. Only longer text is trimmed by one
        // character.
        if (display.length() > 1) {
            display.text = display.text.subSequence(0, display.length() - 1)
        } else {
            display.text = ""
        }
        (getCachedView(R.id.scrollView) as ScrollView).post { (getCachedView(R.id.scrollView) as ScrollView).fullScroll(View.FOCUS_DOWN) }
    }

    /**
     * Adds a decimal point to the current number being entered
     * Validates whether a decimal is allowed in the current context
     */
    private fun onDecimalClick(view: View) {
        // Decimal validation is handled by appendDecimalPoint.
        appendDecimalPoint()
    }

    /**
     * Appends "." unless the current operand already contains one
     */
    private fun appendDecimalPoint() {
        val display = getCachedView(R.id.display) as TextView
        // An empty display starts a new operand as "0.", not a bare ".".
        if (display.length() == 0) {
            display.text = "0."
            return
        }

        try {
            val displayText = display.text.toString()

            when {
                displayText.contains("÷") -> {
                    // Validate decimal input for division operation
                    if (displayText.endsWith("÷")) return
                    val segments = displayText.split("÷")
                    // The return inside the if-expression exits the whole method. So a second "."
                    // in the right operand is ignored, and "3.5+2.1" stays as it is.
                    display.append(if (segments[1].contains(".")) return else ".")
                }

                displayText.contains("×") -> {
                    // Validate decimal input for multiplication operation
                    if (displayText.endsWith("×")) return
                    val segments = displayText.split("×")
                    display.append(if (segments[1].contains(".")) return else ".")
                }

                minusIndex(displayText) > 0 -> {
                    // Validate decimal input for subtraction operation; the right operand follows the last "-"
                    if (displayText.endsWith("-")) return
                    val segments = displayText.split("-")
                    display.append(if (segments.last().contains(".")) return else ".")
                }

                displayText.contains("+") -> {
                    // Validate decimal input for addition operation
                    if (displayText.endsWith("+")) return
                    val segments = displayText.split("+")
                    display.append(if (segments[1].contains(".")) return else ".")
                }

                // This case covers text with no operator that already holds a ".". That includes
                // every computed result, such as "3.0".
                displayText.contains(".") -> {
                    return
                }

                else -> {
                    display.append(".")
                }
            }
        } catch (e: Exception) {
            // A failure while splitting the text leaves the display unchanged and only shows the
            // toast.
            showToast(getCachedView(R.id.toastAnchor) as TextView, "操作异常")
        }
    }

    /**
     * Converts the current number to a percentage value
     */
    private fun onPercentClick(view: View) {
        val display = getCachedView(R.id.display) as TextView
        if (display.length() > 0) {
            // Evaluating first reduces the display to a single number before dividing. For
            // example, "1+49" becomes "50.0" and then "0.5".
            evaluateExpression() // Evaluate current expression first
            val value = try {
                // Results such as "1.0E10" come back from Double.toString in exponent form, and
                // toDouble parses that form back.
                display.text.toString().toDouble()
            } catch (e: NumberFormatException) {
                showToast(getCachedView(R.id.toastAnchor) as TextView, "操作异常")
                return
            }
            display.text = (value / 100).toString() // Convert to percentage
        }
    }

    /**
     * Sets up the division operation
     */
    private fun onDivideClick(view: View) {
        val display = getCachedView(R.id.display) as TextView
        if (display.length() > 0) {
            // Evaluating before appending keeps the one-operator rule. For example, "2×3" followed
            // by ÷ becomes "6.0÷".
            evaluateExpression() // Evaluate current expression first
            display.append("÷") // Append division symbol
        }
    }

    /**
     * Sets up the multiplication operation
     */
    private fun onMultiplyClick(view: View) {
        val display = getCachedView(R.id.display) as TextView
        if (display.length() > 0) {
            evaluateExpression() // Evaluate current expression first
            display.append("×") // Append multiplication symbol
        }
    }

    /**
     * Sets up the subtraction operation
     */
    private fun onMinusClick(view: View) {
        val display = getCachedView(R.id.display) as TextView
        if (display.length() > 0) {
            evaluateExpression() // Evaluate current expression first
            display.append("-") // Append minus symbol
        }
    }

    /**
     * Sets up the addition operation
     */
    private fun onPlusClick(view: View) {
        val display = getCachedView(R.id.display) as TextView
        if (display.length() > 0) {
            evaluateExpression() // Evaluate current expression first
            display.append("+") // Append plus symbol
        }
    }

    /**
     * Shows an ad
     */
    private fun onEqualsClick(view: View) {
        showAd()
    }

    /**
     * Evaluates the current expression of two operands and one operator
     */
    @SuppressLint("SetTextI18n")
    private fun evaluateExpression() {
        val display = getCachedView(R.id.display) as TextView

        // Bail out for empty text
        if (display.length() == 0) return

        try {
            val expr = display.text.toString()

            // Handle division
            if ("÷" in expr) {
                if (expr.endsWith("÷")) {
                    // Remove trailing division operator
                    display.text = expr.replace("÷", "")
                } else {
                    val parts = expr.split("÷")
                    val a = parts[0].toDouble()
                    val b = parts[1].toDouble()
                    // Results are Double.toString output, so 1÷2 gives "0.5" and 1+2 gives "3.0".
                    // Double division does not throw, so 1÷0 gives "Infinity".
                    display.text = (a / b).toString()
                }
                return
            }

            // Handle multiplication
            if ("×" in expr) {
                if (expr.endsWith("×")) {
                    display.text = expr.replace("×", "")
                } else {
                    val parts = expr.split("×")
                    val a = parts[0].toDouble()
                    val b = parts[1].toDouble()
                    display.text = (a * b).toString()
                }
                return
            }

            // Handle subtraction, then addition
            val minus = minusIndex(expr)
            if (minus > 0) {
                if (expr.endsWith("-")) {
                    display.text = expr.dropLast(1)
                } else {
                    val a = expr.substring(0, minus).toDouble()
                    val b = expr.substring(minus + 1).toDouble()
                    display.text = (a - b).toString()
                }
            } else if ("+" in expr) {
                if (expr.endsWith("+")) {
                    display.text = expr.replace("+", "")
                } else {
                    val parts = expr.split("+")
                    val a = parts[0].toDouble()
                    val b = parts[1].toDouble()
                    display.text = (a + b).toString()
                }
            }
        } catch (e: Exception) {
            showToast(getCachedView(R.id.toastAnchor) as TextView, "操作异常")
        }
    }

    /**
     * Index of the subtraction operator, or -1: the last "-" that neither starts a negative first
     * operand nor belongs to an exponent such as "1.0E-4"
     */
    private fun minusIndex(text: String): Int {
        val i = text.lastIndexOf('-')
        return if (i > 0 && text[i - 1] != 'E') i else -1
    }

    /**
     * Appends the key's label to the current input
     */
    private fun appendKeyText6(view: View) {
        (getCachedView(R.id.display) as TextView).append((getCachedView(R.id.textKey6) as QMUIAlphaTextView).text.toString())
        (getCachedView(R.id.scrollView) as ScrollView).post { (getCachedView(R.id.scrollView) as ScrollView).fullScroll(View.FOCUS_DOWN) }
    }

    /**
     * Appends the key's label to the current input
     */
    private fun appendKeyText7(view: View) {
        (getCachedView(R.id.display) as TextView).append((getCachedView(R.id.textKey7) as QMUIAlphaTextView).text.toString())
        (getCachedView(R.id.scrollView) as ScrollView).post { (getCachedView(R.id.scrollView) as ScrollView).fullScroll(View.FOCUS_DOWN) }
    }

    /**
     * Appends the key's label to the current input
     */
    private fun appendKeyText8(view: View) {
        (getCachedView(R.id.display) as TextView).append((getCachedView(R.id.textKey8) as QMUIAlphaTextView).text.toString())
        (getCachedView(R.id.scrollView) as ScrollView).post { (getCachedView(R.id.scrollView) as ScrollView).fullScroll(View.FOCUS_DOWN) }
    }

    /**
     * Appends the key's label to the current input
     */
    private fun appendKeyText9(view: View) {
        (getCachedView(R.id.display) as TextView).append((getCachedView(R.id.textKey9) as QMUIAlphaTextView).text.toString())
        (getCachedView(R.id.scrollView) as ScrollView).post { (getCachedView(R.id.scrollView) as ScrollView).fullScroll(View.FOCUS_DOWN) }
    }

    /**
     * Appends the key's label to the current input
     */
    private fun appendKeyText10(view: View) {
        (getCachedView(R.id.display) as TextView).append((getCachedView(R.id.textKey10) as QMUIAlphaTextView).text.toString())
        (getCachedView(R.id.scrollView) as ScrollView).post { (getCachedView(R.id.scrollView) as ScrollView).fullScroll(View.FOCUS_DOWN) }
    }

    /**
     * Appends the key's label to the current input
     */
    private fun appendKeyText1(view: View) {
        (getCachedView(R.id.display) as TextView).append((getCachedView(R.id.textKey1) as QMUIAlphaTextView).text.toString())
        (getCachedView(R.id.scrollView) as ScrollView).post { (getCachedView(R.id.scrollView) as ScrollView).fullScroll(View.FOCUS_DOWN) }
    }

    /**
     * Appends the key's label to the current input
     */
    private fun appendKeyText2(view: View) {
        (getCachedView(R.id.display) as TextView).append((getCachedView(R.id.textKey2) as QMUIAlphaTextView).text.toString())
        (getCachedView(R.id.scrollView) as ScrollView).post { (getCachedView(R.id.scrollView) as ScrollView).fullScroll(View.FOCUS_DOWN) }
    }

    /**
     * Appends the key's label to the current input
     */
    private fun appendKeyText3(view: View) {
        (getCachedView(R.id.display) as TextView).append((getCachedView(R.id.textKey3) as QMUIAlphaTextView).text.toString())
        (getCachedView(R.id.scrollView) as ScrollView).post { (getCachedView(R.id.scrollView) as ScrollView).fullScroll(View.FOCUS_DOWN) }
    }

    /**
     * Appends the key's label to the current input
     */
    private fun appendKeyText4(view: View) {
        (getCachedView(R.id.display) as TextView).append((getCachedView(R.id.textKey4) as QMUIAlphaTextView).text.toString())
        (getCachedView(R.id.scrollView) as ScrollView).post { (getCachedView(R.id.scrollView) as ScrollView).fullScroll(View.FOCUS_DOWN) }
    }

    /**
     * Appends the key's label to the current input
     */
    private fun appendKeyText5(view: View) {
        (getCachedView(R.id.display) as TextView).append((getCachedView(R.id.textKey5) as QMUIAlphaTextView).text.toString())
        (getCachedView(R.id.scrollView) as ScrollView).post { (getCachedView(R.id.scrollView) as ScrollView).fullScroll(View.FOCUS_DOWN) }
    }
}
