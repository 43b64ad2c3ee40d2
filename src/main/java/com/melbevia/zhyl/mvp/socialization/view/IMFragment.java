package com.melbevia.zhyl.mvp.socialization.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.NormalFragment;

import me.jessyan.art.utils.UiUtils;

/**
 * IM page of the main screen. Chat itself is not available in this build (the IM service is a
 * stand-in), so the page says so and leads to the message centre.
 */
public class IMFragment extends NormalFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_im, container, false);
        view.findViewById(R.id.tvMessageCenter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.startActivity(getActivity(), ImMessageActivity.class);
            }
        });
        return view;
    }
}
