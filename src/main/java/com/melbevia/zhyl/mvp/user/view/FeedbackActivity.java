/*
 * Sends the text from the feedback field through ServiceApi.feedBack and closes the screen once
 * the server answers. The text goes as typed, with no check on length or emptiness. If the request
 * fails, the screen stays open with the text still in place.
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
import com.melbevia.zhyl.app.net.ServiceApi;

import org.json.JSONObject;

public class FeedbackActivity extends NormalActivity {

    @BindView(R.id.etContent)
    EditText mEtContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvReturn)
    public void onViewClicked() {
        execute(ServiceApi.feedBack(mEtContent.getText().toString()), new BaseSubscriber<JSONObject>() {
            @Override
            public void onNext(JSONObject jsonObject) {
                super.onNext(jsonObject);
                // Closing only in onNext keeps the typed feedback on screen when the request
                // fails.
                FeedbackActivity.this.finish();
            }
        });
    }
}
