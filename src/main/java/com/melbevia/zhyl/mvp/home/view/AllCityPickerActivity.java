/*
 * Subclass of the library's city-picker screen that replaces its title bar with a custom row: a
 * back icon, a centred title and an "all" button. The back icon only closes the screen. The "all"
 * button posts an event on the default EventBus and then closes the screen. The event carries a
 * City whose fields are all empty, and it is tagged with the "eventbus_tag" extra from the
 * launching intent. Subscribers for that tag therefore get an empty city instead of a picked one.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baiiu.filter.util.UIUtil;
import com.zaaach.citypicker.CityPickerActivity;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.MsgEventBus;
import com.melbevia.zhyl.R;

import org.simple.eventbus.EventBus;

public class AllCityPickerActivity extends CityPickerActivity {
    @Override
    public void customTitleLayout(LinearLayout layout) {
        super.customTitleLayout(layout);
        // The super call runs first, so the parent's own setup is kept, and then the views it
        // added are cleared before the custom row is built.
        layout.removeAllViews();
        ViewGroup.LayoutParams layoutParam = layout.getLayoutParams();
        // Reuses the layout's existing params and only changes the height to 45 dp, so the layout
        // must already have params set.
        layoutParam.height = UIUtil.dp(this, 45);
        layout.setLayoutParams(layoutParam);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setBackgroundColor(Color.WHITE);

        LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(UIUtil.dp(this, 15), UIUtil.dp(this, 15));
        imgParam.leftMargin = UIUtil.dp(this, 15);
        imgParam.gravity = Gravity.CENTER_VERTICAL;
        ImageView img = new ImageView(this);
        img.setLayoutParams(imgParam);
        img.setImageResource(R.drawable.ic_back);
        layout.addView(img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A zero width with weight 1 lets the title take all the space between the 15 dp icon and
        // the 45 dp button, so its text is centred in that gap.
        LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        TextView title = new TextView(this);
        title.setText("选择城市");
        title.setGravity(Gravity.CENTER);
        title.setTextColor(getResources().getColor(R.color.colorTextBlack));
        title.setTextSize(20);
        title.setLayoutParams(titleParam);
        layout.addView(title);

        LinearLayout.LayoutParams allParam = new LinearLayout.LayoutParams(UIUtil.dp(this, 45), UIUtil.dp(this, 45));
        allParam.rightMargin = UIUtil.dp(this, 15);
        TextView all = new TextView(this);
        all.setTextColor(getResources().getColor(R.color.colorTextBlack));
        all.setText("全部");
        all.setGravity(Gravity.CENTER);
        all.setTextSize(16);
        all.setLayoutParams(allParam);
        layout.addView(all);

        // Read once and captured as final so the click listener can use it; if the extra is
        // absent, the tag is null.
        final String mEventbusTag = getIntent().getStringExtra("eventbus_tag");
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts before finish() so that the subscriber for this tag receives the
                // empty-field City.
                EventBus.getDefault().post(new MsgEventBus(new City("", "", "")), mEventbusTag);
                finish();
            }
        });
    }
}
