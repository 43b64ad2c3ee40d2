/*
 * Lets the user change their nickname. The field is prefilled from the Intent's "name" extra and
 * submitted with ServiceApi.editName. After the server answers, it updates the cached user
 * entity's nickName, posts a MsgUser tagged "updateUser" so listeners can reload, and closes the
 * screen.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.mvp.user.model.event.MsgUser;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class EditNameActivity extends NormalActivity {

    @BindView(R.id.etName)
    EditText mEtName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eidt_name);
        ButterKnife.bind(this);
        getIntentData();
    }

    private void getIntentData() {
        String name = getIntent().getStringExtra("name");
        mEtName.setText(name);
        // The "name" extra must be present, since its length is used to put the cursor at the end
        // of the text.
        mEtName.setSelection(name.length());
    }

    @OnClick(R.id.tvReturn)
    public void onClick() {
        // Kept final so the success callback writes back the same text that was sent.
        final String content = mEtName.getText().toString();
        execute(ServiceApi.editName(content), new BaseSubscriber<JSONObject>() {
            @Override
            public void onNext(JSONObject jsonObject) {
                super.onNext(jsonObject);
                // Reached only on success, so a failed request leaves the cached nickname and this
                // screen unchanged.
                WEApplication.getUserEntity().nickName = content;
                EventBus.getDefault().post(new MsgUser(), "updateUser");
                EditNameActivity.this.finish();
            }
        });
    }
}
