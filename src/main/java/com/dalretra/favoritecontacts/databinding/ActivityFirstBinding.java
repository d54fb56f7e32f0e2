package com.dalretra.favoritecontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.dalretra.favoritecontacts.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding for R.layout.activity_first, written by hand in place of the class that the
 * Android Gradle plugin generates.
 */
public final class ActivityFirstBinding {

    private final View rootView;
    public final BottomNavigationView navView;

    private ActivityFirstBinding(View rootView) {
        this.rootView = rootView;
        this.navView = rootView.findViewById(R.id.nav_view);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityFirstBinding inflate(LayoutInflater inflater) {
        return new ActivityFirstBinding(inflater.inflate(R.layout.activity_first, null, false));
    }
}
