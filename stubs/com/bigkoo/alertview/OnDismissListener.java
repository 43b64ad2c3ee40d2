// Stand-in for the AlertView library in this project.
package com.bigkoo.alertview;

public interface OnDismissListener {
    void onDismiss(Object o);
}
