package com.belrivel.qzzj.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.belrivel.qzzj.R;
import com.belrivel.qzzj.activity.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** What the start tests read off the screens, and a tap on a label. */
final class Screens {

    private Screens() {
    }

    /** Logs in on the login screen as the user types it. */
    static LoginActivity login(String phone, String password, boolean teacher) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((RadioButton) a.findViewById(teacher ? R.id.rb_teacher : R.id.rb_student)).setChecked(true);
        set(a, R.id.et_phone, phone);
        set(a, R.id.et_password, password);
        a.findViewById(R.id.tv_login).performClick();
        return a;
    }

    static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The latest toast's text, also where ToastUtils puts it in a view of its own. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : t.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The next activity the app started, in order. */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Asserts that the next activity started is the one named (below com.belrivel.qzzj.activity). */
    static Intent opened(String screen) {
        Intent next = next();
        assertEquals("com.belrivel.qzzj.activity." + screen, next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** The texts shown under v, in order. */
    static List<String> shown(View v) {
        List<String> texts = new ArrayList<>();
        collect(v, texts, null);
        return texts;
    }

    /** Taps the nearest clickable view around the shown label. */
    static void tap(View root, String label) {
        View v = label(root, label);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static View label(View root, String label) {
        List<View> found = new ArrayList<>();
        collect(root, new ArrayList<>(), v -> label.equals(((TextView) v).getText().toString()) && found.add(v));
        if (found.isEmpty()) {
            throw new AssertionError("no \"" + label + "\" in " + shown(root));
        }
        return found.get(0);
    }

    private static void collect(View v, List<String> texts, java.util.function.Predicate<View> match) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
            if (match != null) {
                match.test(v);
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), texts, match);
        }
    }
}
