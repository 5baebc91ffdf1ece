package de.jalmetix.start;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.jalmetix.package_placeholder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start, with Robolectric as the host: Robolectric creates the application from the
 * manifest; this launches the MAIN/LAUNCHER activity as Android would, runs the main looper while
 * the splash's loader thread works, follows each screen the program starts and prints it, and
 * prints the entries of the root menu it arrives at.
 * Run: mvn -q test -Dtest=ProgramStart
 */
@RunWith(HostRunner.class)
public class ProgramStart {

    /**
     * Starts the program as Android would and follows it from screen to screen until a screen
     * stays for quietMillis without the main looper having work; returns the screens in order (the
     * last one stays open).
     */
    public static List<Activity> run(long quietMillis) {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Activity> screens = new ArrayList<>();
        while (intent != null) {
            ComponentName component = intent.getComponent();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(component), intent).setup();
            Activity activity = controller.get();
            screens.add(activity);
            System.out.println("screen: " + component.getClassName());
            intent = null;
            long quietSince = System.currentTimeMillis();
            while (intent == null && System.currentTimeMillis() - quietSince < quietMillis) {
                if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                    shadowOf(Looper.getMainLooper()).idle();
                    quietSince = System.currentTimeMillis();
                }
                intent = shadowOf(activity).getNextStartedActivity();
                if (intent == null)
                    sleep(20);
            }
        }
        return screens;
    }

    /** The program started and handed over: the screen it arrived at (the root menu). */
    public static Activity start() {
        List<Activity> screens = run(2000);
        return screens.get(screens.size() - 1);
    }

    /**
     * The screen that {@code from} started last, created and resumed as Android would, with the
     * main looper run; null when it started none.
     */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null)
            return null;
        Activity activity = Robolectric.buildActivity(activityClass(intent.getComponent()), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(ComponentName component) {
        try {
            return (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The texts a screen shows, depth first. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    @Test
    public void startAndPrint() {
        List<Activity> screens = run(2000);
        Activity last = screens.get(screens.size() - 1);
        System.out.println("arrived at: " + last.getClass().getName());
        System.out.println("shown:");
        for (String text : texts(last.getWindow().getDecorView()))
            System.out.println("  " + text);
        ViewGroup menu = last.findViewById(R.id.menuGrid);
        if (menu != null) {
            System.out.println("root menu entries: " + menu.getChildCount());
            for (int i = 0; i < menu.getChildCount(); i++)
                System.out.println("  " + String.join(" / ", texts(menu.getChildAt(i))));
        }
    }
}
