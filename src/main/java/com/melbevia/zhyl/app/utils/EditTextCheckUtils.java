package com.melbevia.zhyl.app.utils;

import android.widget.EditText;

import com.blankj.utilcode.utils.ToastUtils;

public class EditTextCheckUtils {

    /**
     * True for an 11-digit mobile number starting with 1; otherwise says what is wrong.
     */
    public static boolean checkPhone(EditText editText) {
        String phone = editText.getText().toString().trim();
        if (phone.isEmpty()) {
            ToastUtils.showShortToast("请输入手机号");
            return false;
        }
        if (!phone.matches("1\\d{10}")) {
            ToastUtils.showShortToast("请输入正确的手机号");
            return false;
        }
        return true;
    }
}
