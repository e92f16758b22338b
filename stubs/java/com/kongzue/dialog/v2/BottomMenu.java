// Stand-in for the Kongzue Dialog v2 library (com.kongzue.dialog), not served by Maven Central:
// a list of choices at the bottom of the screen.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.kongzue.dialog.listener.OnMenuItemClickListener;

public class BottomMenu {

    private BottomMenu() {
    }

    /** Shows {@code items} and a cancel button; a tapped item closes the menu and is reported. */
    public static void show(AppCompatActivity activity, final String[] items, final OnMenuItemClickListener listener) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                if (DialogSettings.menuTextInfo != null) {
                    DialogSettings.menuTextInfo.applyTo(view);
                }
                return view;
            }
        };
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onClick(items[which], which);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        dialog.show();
        DialogSettings.styleButtons(dialog);
    }
}
