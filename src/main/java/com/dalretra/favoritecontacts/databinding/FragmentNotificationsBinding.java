package com.dalretra.favoritecontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalretra.favoritecontacts.R;

/**
 * View binding for R.layout.fragment_notifications, written by hand in place of the class that the Android Gradle
 * plugin generates.
 */
public final class FragmentNotificationsBinding {

    private final View rootView;

    private FragmentNotificationsBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentNotificationsBinding(root);
    }
}
