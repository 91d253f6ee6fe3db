/*
 * Shows the privacy policy screen by inflating a static layout; it has no state, requests or
 * bindings.
 */
package com.talravik.boxofficeinfo.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talravik.boxofficeinfo.R;

public class PrivacyPolicyFrgament extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false lets the fragment manager attach the returned view to the container.
        return inflater.inflate(R.layout.fragment_privacy, container, false);
    }
}
