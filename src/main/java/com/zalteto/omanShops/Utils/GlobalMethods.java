/*
 * Static helpers for screens: a loading placeholder drawable, the session's auth token, a
 * required-field check on an EditText, the current app language, and a login gate that sends
 * guests to the login screen. The token helper and the login gate both read login state from the
 * same Session singleton.
 */
package com.zalteto.omanShops.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.zalteto.omanShops.Activity.ContentForLoginActivity;
import com.zalteto.omanShops.DataBase.Session;
import com.zalteto.omanShops.R;
import com.yariksoffice.lingver.Lingver;

public class GlobalMethods {

    /**
     * The returned drawable is not started, so the caller must call start() on it for the spinner
     * to animate. The stroke width and radius are in pixels.
     */
    public static CircularProgressDrawable getPlaceHolder(Context context) {
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.setBackgroundColor(context.getResources().getColor(R.color.colorOrange));
        return circularProgressDrawable;
    }

    /**
     * Returns an empty string rather than null when no user is logged in, so callers can use the
     * result without a null check.
     */
    public static String getToken() {
        if (Session.getInstanse().isUserLogIn()) {
            return Session.getInstanse().getCustomer().getToken();
        } else {
            return "";
        }
    }

    /**
     * Marks an empty field with the required-field error and returns false; a field with any text
     * returns true. The context is not used.
     */
    public static boolean setEditTextEmptyError(Context context, EditText editText) {
        if (TextUtils.isEmpty(editText.getText())) {
            editText.setError("هذا الحقل مطلوب");
            return false;
        }
        return true;
    }

    public static String getLanguage() {
        return Lingver.getInstance().getLanguage();
    }

    /**
     * Returns true for a logged-in user. Otherwise it shows a toast, opens ContentForLoginActivity
     * with flag 1, finishes the calling activity and returns false, so the caller should stop its
     * work.
     */
    public static boolean checkLogin(Activity activity) {
        boolean isLogin = false;

        if (Session.getInstanse().isUserLogIn()) {
            isLogin = true;

        } else {
            Toast.makeText(activity, "الرجاء تسجيل الدخول للإستفادة من خدمات التطبيق", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(activity, ContentForLoginActivity.class);
            intent.putExtra("flag", 1);
            activity.startActivity(intent);
            activity.finish();
        }
        return isLogin;
    }

}
