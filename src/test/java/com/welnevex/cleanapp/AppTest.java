package com.welnevex.cleanapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.strong.speed.clean.R;
import com.welnevex.cleanapp.network.RetrofitManager;
import com.welnevex.ui.activity.BaseFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.Callable;

import backend.Backend;

/**
 * Base of the app's tests: opens screens as the app does and waits for their background work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static final Path BACKEND_DATA = Paths.get("stubs", "backend");
    private static Backend backend;
    protected ActivityController<? extends Activity> controller;

    @Before
    public void clearMember() {
        CleanApplication.getInstance().getSharedPreferences("cleanapp", 0).edit().clear().commit();
    }

    @After
    public void closeScreen() {
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    /** The backend stand-in, started once on a free port that the app's setting points at. */
    protected static synchronized Backend backend() throws IOException {
        if (backend == null) {
            backend = new Backend(0, BACKEND_DATA);
            System.setProperty(RetrofitManager.BASE_URL_SETTING, "http://127.0.0.1:" + backend.port() + "/");
        }
        return backend;
    }

    /** Stops the backend stand-in for the duration of the action, then starts it again. */
    protected static void withBackendDown(Callable<?> action) throws Exception {
        int port = backend().port();
        backend.stop();
        try {
            action.call();
        } finally {
            backend = new Backend(port, BACKEND_DATA);
        }
    }

    protected Activity startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** Opens the fragment the way the app does, through BaseFragmentActivity.createFragmentNewTask. */
    @SuppressWarnings("unchecked")
    protected <F extends Fragment> F open(Class<F> fragment, Bundle bundle) {
        BaseFragmentActivity.createFragmentNewTask(RuntimeEnvironment.getApplication(), fragment, bundle);
        return (F) start(nextStarted());
    }

    /** Shows the screen that an intent of the app asks for. */
    protected Fragment start(Intent intent) {
        closeScreen();
        controller = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup();
        idle();
        return ((AppCompatActivity) controller.get()).getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    protected Activity activity() {
        return controller.get();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Asserts that the next started screen shows that fragment, and returns its arguments. */
    protected static Bundle assertOpened(Class<? extends Fragment> fragment) {
        Intent intent = nextStarted();
        assertEquals(BaseFragmentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(fragment.getName(), intent.getStringExtra("fragment"));
        return intent.getBundleExtra("arguments");
    }

    protected View view(int id) {
        return activity().findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Clicks a view, then lets the click's debouncing pass. */
    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    /** The rows that the screen's list lays out. */
    protected RecyclerView listRows() {
        RecyclerView list = (RecyclerView) view(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /** The list's row of that name, or null. */
    protected View listRow(String name) {
        RecyclerView list = listRows();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tvAppName)).getText().toString().equals(name)) {
                return row;
            }
        }
        return null;
    }

    /** Taps the toolbar's back icon. */
    protected void back() {
        Toolbar toolbar = activity().findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    protected static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Answers the screen's last permission request with a refusal. */
    protected void refusePermissions() {
        ShadowActivity.PermissionsRequest request = shadowOf(activity()).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        activity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most 20 seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        idle();
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            idle();
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Makes a file of that many bytes, with its folders. */
    protected static File file(File dir, String path, long size) throws IOException {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        return file;
    }
}
