/*
 * A generic host activity. createFragmentNewTask puts a fragment's class name and an argument
 * bundle into an intent, and onCreate rebuilds that fragment by name in the content view. The
 * fragment needs a public no-argument constructor for Fragment.instantiate.
 */
package com.welnevex.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the one fragment named in its intent, with the intent's bundle as the fragment's
 * arguments.
 */
public class BaseFragmentActivity extends AppCompatActivity {
    private static final String KEY_FRAGMENT = "fragment";
    private static final String KEY_ARGUMENTS = "arguments";

    public static void createFragmentNewTask(Context context, Class<? extends Fragment> fragment, Bundle bundle) {
        Intent intent = new Intent(context, BaseFragmentActivity.class);
        // NEW_TASK lets callers pass a context that is not an activity, such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_FRAGMENT, fragment.getName());
        intent.putExtra(KEY_ARGUMENTS, bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is recreated, the fragment manager restores the existing fragment, so
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra(KEY_FRAGMENT),
                    getIntent().getBundleExtra(KEY_ARGUMENTS));
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
