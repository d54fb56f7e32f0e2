package com.dalretra.favoritecontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalretra.favoritecontacts.R;

/**
 * View binding for R.layout.fragment_dashboard, written by hand in place of the class that the Android Gradle
 * plugin generates.
 */
public final class FragmentDashboardBinding {

    private final View rootView;

    private FragmentDashboardBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentDashboardBinding(root);
    }
}
