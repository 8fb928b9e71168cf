package com.mumu.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the mumu MMAlertDialog library (not served): a title, a message and two buttons.
 * A button calls its listener, which closes the dialog itself.
 */
public class MMAlertDialog {
    public static AlertDialog showDialog(Context context, String title, String content, String cancelText,
                                         String sureText, boolean touchOutside,
                                         DialogInterface.OnClickListener cancel,
                                         DialogInterface.OnClickListener sure) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setNegativeButton(cancelText, null).setPositiveButton(sureText, null).create();
        dialog.setCancelable(touchOutside);
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(
                v -> cancel.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                v -> sure.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
        return dialog;
    }
}
