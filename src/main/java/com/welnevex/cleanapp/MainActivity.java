/*
 * Hosts the main screen's two tabs in one container. onCreate puts the home fragment there, and
 * each change of the radio group either hides home under a freshly built MeFragment or removes
 * that fragment and shows home again. The me field holds the fragment added for the me tab, or
 * null when home is selected.
 */
package com.welnevex.cleanapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;

import com.welnevex.cleanapp.fragment.mainhome.MainHomeFragment;
import com.welnevex.cleanapp.fragment.me.MeFragment;
import com.strong.speed.clean.R;

/**
 * Two tabs: the home screen, kept while hidden, and the me screen, made anew on each visit so
 * that its count is current.
 */
public class MainActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {
    private Fragment home;
    private Fragment me;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        home = new MainHomeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, home).commit();
        ((RadioGroup) findViewById(R.id.main_tabs)).setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Removing the previous me fragment first keeps the container from ever holding two of
        // them, whichever tab comes next.
        if (me != null) {
            transaction.remove(me);
        }
        if (checkedId == R.id.tab_me) {
            me = new MeFragment();
            transaction.hide(home).add(R.id.main_container, me);
        } else {
            // Dropping the reference means the next visit to the me tab builds a new MeFragment
            // instead of reusing this one.
            me = null;
            transaction.show(home);
        }
        transaction.commit();
    }
}
