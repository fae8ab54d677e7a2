package com.belrivel.qzzj.integral;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.belrivel.qzzj.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** What the user sees on a screen, its top popup and toast, and a choice in a wheel or picker dialog. */
final class Screens {

    private Screens() {
    }

    /** The texts of the shown views under v (laid out first), joined by "|". */
    static String shown(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The popup layer shown last over the activity. */
    static View popup(Activity a) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        return decor.getChildAt(decor.getChildCount() - 1);
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text of the latest toast (ToastUtils puts it in a view of its own). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : shown(t.getView()).replace("|", "");
    }

    /** Turns the latest wheel dialog to index and confirms. */
    static void wheel(int index) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        find(d.getWindow().getDecorView(), NumberPicker.class).setValue(index);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Checks the item at index in the latest option picker and submits. */
    static void pick(int index) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((ListView) d.findViewById(R.id.pickerview_options1)).setItemChecked(index, true);
        d.findViewById(R.id.pickerview_submit).performClick();
    }
}
