package com.belrivel.qzzj.moral;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** What the moral and temperature screens show, and the gallery's answer. */
public final class Screens {

    private Screens() {
    }

    /** The texts of the shown views under v, each after a "|". */
    public static String shown(View v) {
        StringBuilder sb = new StringBuilder(v instanceof TextView ? "|" + ((TextView) v).getText() : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(shown(((ViewGroup) v).getChildAt(i)));
        }
        return v.getVisibility() == View.VISIBLE ? sb.toString() : "";
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The latest toast's text (ToastUtils puts it in a view of its own). */
    public static String toast() {
        return shown(ShadowToast.getLatestToast().getView()).substring(1);
    }

    /** Taps button, then hands the gallery's pick (a new file) to the callback the tap gave PictureSelector. */
    public static File pick(View button) throws Exception {
        button.performClick();
        File photo = File.createTempFile("photo", ".jpg");
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getPath());
        PictureSelectionConfig.listener.onResult(List.of(media));
        return photo;
    }
}
