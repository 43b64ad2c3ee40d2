/*
 * Rejects any edit that would leave something other than a plain non-negative decimal number below
 * a set maximum. filter splices the incoming text into the current text to get the would-be
 * result, then runs it through a chain of checks. It accepts the edit by returning source, or
 * cancels it by returning the text being replaced.
 */
package com.melbevia.zhyl.app.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

/**
 * 对editext的输入进行数字限定:
 *      1、非纯数字加小数点
 *      2、首位就是小数点
 *      3、不止一个小数点
 *      4、超出最大值
 *      5、保证小数点后最多只能输入两位
 *      6、首位只能有一个0
 */
public class NumRangeInputFilter implements InputFilter {
    private static final String REGEX = "([0-9]|\\.)*";
    /**
     * Per-instance limit, set by the constructor of each filter.
     */
    private long mMaxValue = 100000;
    private static final String POINTER = ".";
    private static final String ZERO_ZERO = "00";
    private static final int POINTER_LENGTH = 2;


    /**
     * @param maxValue 最大值
     */
    public NumRangeInputFilter(long maxValue) {
        mMaxValue = maxValue;
    }

    /**
     * Returning dest.subSequence(dstart, dend) puts back exactly the text the edit would replace,
     * so the field stays unchanged; every rejection below uses it.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        String sourceStr = source.toString();
        String destStr = dest.toString();
        // Empty source means a deletion, and returning empty text lets it through unchecked.
        if (TextUtils.isEmpty(sourceStr)) {
            return "";
        }
        String result = destStr.substring(0, dstart) + sourceStr.substring(start, end)
                + destStr.substring(dend, dest.length());
        Log.v("temp", "-" + result);
        //非纯数字加小数点
        if (!result.matches(REGEX)) {
            Log.d("TAG", "!纯数字加小数点");
            return dest.subSequence(dstart, dend);
        }

        if (result.contains(POINTER)) {
            // 第一位就是小数点
            if (result.startsWith(POINTER)) {
                Log.d("TAG", "第一位就是小数点");
                return dest.subSequence(dstart, dend);
            }

            //不止一个小数点
            if (result.indexOf(POINTER) != result.lastIndexOf(POINTER)) {
                Log.d("TAG", "不止一个小数点");
                return dest.subSequence(dstart, dend);
            }
        }
        // 超出最大值
        if (Double.parseDouble(result) >= mMaxValue) {
            Log.d("TAG", "超出最大值");
            return dest.subSequence(dstart, dend);
        }

        if (result.contains(POINTER)) {
            // 保证小数点后最多只能输入2位
            if (!result.endsWith(POINTER) && result.split("\\.")[1].length() > POINTER_LENGTH) {
                Log.d("TAG", "保证小数点后只能输入两位");
                return dest.subSequence(dstart, dend);
            }
        } else {
            //首位只能有一个0
            if (result.startsWith(POINTER) || result.startsWith(ZERO_ZERO)) {
                Log.d("TAG", "首位只能有一个0");
                return dest.subSequence(dstart, dend);
            }
        }
        Log.d("TAG","正常情况");
        return source;
    }
}
