package com.zalteto.omanShops.Utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import com.zalteto.omanShops.databinding.DialogLayoutBinding;

/**
 * The loading dialog shown while a request is on its way: dialog_layout on a transparent window.
 * A touch outside does not close it; Back still does.
 */
public class CustomDialogLoading {

    private final Dialog dialog;

    public CustomDialogLoading(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(DialogLayoutBinding.inflate(LayoutInflater.from(context)).getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
