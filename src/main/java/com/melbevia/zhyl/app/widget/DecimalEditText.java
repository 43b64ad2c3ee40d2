/*
 * EditText that refuses any typed input that would leave its content outside the pattern of
 * digits, optionally followed by a dot and up to two more digits.
 */
package com.melbevia.zhyl.app.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Money input: digits with at most two decimal places.
 */
public class DecimalEditText extends EditText {

    public DecimalEditText(Context context) {
        this(context, null);
    }

    public DecimalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            // Rebuilds the text as it would be after the edit: the part before the change, the new
            // input, then the part after. For example, dest "12.3" with "4" typed at the end gives
            // "12.34".
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
            // null accepts the input and "" drops it. "12.345" and "1.2.3" fail the pattern, while
            // "", "." and "12." match.
            return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
        }});
    }
}
