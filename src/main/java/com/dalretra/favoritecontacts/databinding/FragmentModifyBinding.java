/*
 * Inflates the modify layout and finds its six slot buttons once, so callers reach them as fields;
 * getRoot returns the inflated view for a fragment to show.
 */
package com.dalretra.favoritecontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dalretra.favoritecontacts.R;

/**
 * View binding for R.layout.fragment_modify, the six slot buttons, written by hand in place of the
 * class that the Android Gradle plugin generates.
 */
public final class FragmentModifyBinding {

    private final View rootView;
    public final Button button1, button2, button3, button4, button5, button6;

    /**
     * Each lookup runs once, on the inflated root; a button id absent from that layout leaves its
     * field null rather than failing here.
     */
    private FragmentModifyBinding(View rootView) {
        this.rootView = rootView;
        this.button1 = rootView.findViewById(R.id.button1);
        this.button2 = rootView.findViewById(R.id.button2);
        this.button3 = rootView.findViewById(R.id.button3);
        this.button4 = rootView.findViewById(R.id.button4);
        this.button5 = rootView.findViewById(R.id.button5);
        this.button6 = rootView.findViewById(R.id.button6);
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentModifyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view by hand keeps the parent's layout params
        // on the root while the caller still chooses whether it joins parent.
        View root = inflater.inflate(R.layout.fragment_modify, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentModifyBinding(root);
    }
}
