// Stand-in for ConvenientBanner 2.0.x in this project.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
