package com.gardevio.smartstore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.smartstore.roomDatabase.AppDatabase;
import com.gardevio.smartstore.util.AppExecutors;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Starts MainActivity as the app runs it, and drives it the way a user does: menu, taps, typed
 * text. Database work runs on the app's own background threads, so the helpers wait for it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected MainActivity activity;
    /** An exception on one of the app's background threads crashes the app on a device. */
    private final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    @Before
    public void startApp() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    /** The database is a process-wide singleton; each test starts with its own file. */
    @After
    public void closeDatabase() throws Exception {
        Field field = AppDatabase.class.getDeclaredField("sInstance");
        field.setAccessible(true);
        AppDatabase db = (AppDatabase) field.get(null);
        if (db != null) {
            onDisk(() -> { db.close(); return null; });
        }
        field.set(null, null);
        if (!crashes.isEmpty()) {
            throw new AssertionError("the app crashed on a background thread", crashes.get(0));
        }
    }

    protected void open(int menuId) {
        shadowOf(activity).clickMenuItem(menuId);
        settle();
    }

    /** Runs the app's queued background and main-thread work until the condition holds. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            settleOnce();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
        }
    }

    /** Lets pending work finish where nothing is awaited (for example, a write that must not happen). */
    protected void settle() {
        for (int i = 0; i < 15; i++) {
            settleOnce();
        }
    }

    private void settleOnce() {
        onDisk(() -> null);
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(15);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Holds the app's disk thread while the steps run and what they open is drawn, so that their
     * data arrives after it, as on a device; then waits for that work.
     */
    protected void whileDiskWaits(Runnable steps) {
        CountDownLatch busy = new CountDownLatch(1);
        AppExecutors.getInstance().diskIO().execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        steps.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        busy.countDown();
        settle();
    }

    /** Runs the call on the app's disk thread, after the work already queued there. */
    protected <T> T onDisk(Callable<T> call) {
        FutureTask<T> task = new FutureTask<>(call);
        AppExecutors.getInstance().diskIO().execute(task);
        try {
            return task.get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    protected AppDatabase db() {
        return AppDatabase.getInstance(activity);
    }

    protected Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected void click(View view) {
        view.performClick();
        settle();
    }

    /** Presses a button of the latest dialog, such as DialogInterface.BUTTON_POSITIVE. */
    protected void press(int which) {
        click(button(which));
    }

    /** A button of the latest dialog. */
    protected View button(int which) {
        Dialog d = dialog();
        return d instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) d).getButton(which)
                : ((android.app.AlertDialog) d).getButton(which);
    }

    /** Taps the first card, VIEW/UPDATE, then UPDATE; returns the form, ready to edit. */
    protected Dialog openUpdate(RecyclerView list) {
        click(list.getChildAt(0));
        whileDiskWaits(() -> button(DialogInterface.BUTTON_POSITIVE).performClick());
        Dialog form = dialog();
        click(form.findViewById(R.id.btnAdd));
        return form;
    }

    protected void type(Dialog d, int id, String text) {
        ((TextView) d.findViewById(id)).setText(text);
    }

    /** Every text shown under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    /** Lays out the list so that its rows are bound. */
    protected View list(int id) {
        View list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        settle();
        return list;
    }
}
