package com.belrivel.qzzj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belrivel.qzzj.activity.MainActivity;
import com.belrivel.qzzj.fragment.MineFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A tap on a row of the menus the server fills, the way a user reaches the screens only they open. */
public final class Menus {

    private Menus() {
    }

    /** The home page's row (HomePageAdapter: the class by name, no extras); returns what it starts. */
    public static Intent fromHome(String title, Class<?> screen) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return tap(main.getWindow().getDecorView(), title, screen);
    }

    /** The "mine" page's row (MineMenuTypeAdapter: its param as a String extra), once the user's name shows. */
    public static Intent fromMine(String title, Class<?> screen) throws InterruptedException {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        TextView name = host.findViewById(R.id.tv_name);
        TestServer.until(() -> name.length() > 0);
        return tap(name.getRootView(), title, screen);
    }

    private static Intent tap(View root, String title, Class<?> screen) throws InterruptedException {
        TestServer.until(() -> label(root, title) != null);
        View v = label(root, title);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static View label(View v, String title) {
        if (v instanceof TextView && title.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = label(((ViewGroup) v).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
