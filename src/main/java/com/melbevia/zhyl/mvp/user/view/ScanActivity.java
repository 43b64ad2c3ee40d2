package com.melbevia.zhyl.mvp.user.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.utils.ToastUtils;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.widget.TitleView;

import org.simple.eventbus.EventBus;

/**
 * Reads a parts code and hands it back under the tag "ScanActivity". There is no camera scanner
 * in this build: the code is typed into the field.
 */
public class ScanActivity extends NormalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        ((TitleView) findViewById(R.id.titleView)).setTitle("扫一扫");
        final EditText etCode = findViewById(R.id.etCode);
        findViewById(R.id.tvSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = etCode.getText().toString().trim();
                if (code.isEmpty()) {
                    ToastUtils.showShortToast("请输入配件号码");
                    return;
                }
                EventBus.getDefault().post(code, "ScanActivity");
                finish();
            }
        });
    }
}
