/*
 * ProgressDialog whose show does nothing when the dialog is already showing.
 */
package com.melbevia.zhyl.app.widget;

import android.app.ProgressDialog;
import android.content.Context;

public class ZjmProgressDialog extends ProgressDialog {

  public ZjmProgressDialog(Context context) {
    super(context);
  }

  public ZjmProgressDialog(Context context, int theme) {
    super(context, theme);
  }
  @Override
  public void show() {
    // Repeated show calls while visible are ignored, so the window is not shown again.
    if(isShowing()){

    } else{
    super.show();

    }
  }
}
