/*
 * Starts the splash screen and lets three seconds of main-thread time pass. It then starts
 * whichever activity the splash asked to open, using the very intent the splash sent. The shown
 * view tree is printed as class, resource name and text. The drawn window is written as a PNG when
 * native graphics work.
 */
package com.solmerel.fontstyletext;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmerel.fontstyletext.activity.SpalshActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app the way Android would, under Robolectric as its host, and prints what the start
 * screen shows (README: mvn test-compile exec:exec). Not a test: Surefire's name patterns skip it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws ClassNotFoundException {
        Activity splash = Robolectric.buildActivity(SpalshActivity.class).setup().get();
        // Advancing the looper clock by three seconds lets delayed work posted by the splash run,
        // so its next-activity intent is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The target is read from the intent's component, so the run follows whatever screen the
        // splash chose. An unknown class name throws ClassNotFoundException.
        Class<? extends Activity> started = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(started, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        System.out.println("Shown: " + screen.getClass().getSimpleName());
        print(root);
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("Saved target/start-screen.png");
        } catch (Exception | LinkageError e) {
            System.out.println("No PNG on this machine: " + e);
        }
    }

    private static void print(View view) {
        // A view that is not shown ends the walk for its whole subtree.
        if (!view.isShown()) {
            return;
        }
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : null;
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        // && binds before ||, so a view prints when its id lies in the app's own 0x7f package or
        // when it shows text. A framework id such as 0x01020002 shifts to 0x01, so that view
        // prints only if it has text.
        if (id != null && view.getId() >> 24 == 0x7f || !text.isEmpty()) {
            System.out.println("  " + view.getClass().getSimpleName() + (id != null ? " #" + id : "") + (text.isEmpty() ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
