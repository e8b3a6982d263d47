// Stand-in for the AndroidX AppCompat alert dialog and its builder (d.a_2): a framework AlertDialog.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

public class d extends AlertDialog {

    d(Context context) {
        super(context);
    }

    // the button for BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL
    public Button e(int which) {
        return getButton(which);
    }

    public static class a_2 {

        private final d dialog;

        public a_2(Context context) {
            dialog = new d(context);
        }

        // title
        public a_2 m(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        // message
        public a_2 g(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        // cancelable
        public a_2 d(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        // icon
        public a_2 f(Drawable icon) {
            dialog.setIcon(icon);
            return this;
        }

        // positive button
        public a_2 k(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        // negative button
        public a_2 h(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        // neutral button
        public a_2 i(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEUTRAL, text, listener);
            return this;
        }

        // content view
        public a_2 n(View view) {
            dialog.setView(view);
            return this;
        }

        // creates the dialog
        public d a() {
            return dialog;
        }

        // creates and shows the dialog
        public d o() {
            dialog.show();
            return dialog;
        }
    }
}
