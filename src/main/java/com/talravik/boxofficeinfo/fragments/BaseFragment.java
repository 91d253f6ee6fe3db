/*
 * Empty abstract fragment base that Castfragment and Crewfragment both extend.
 */
package com.talravik.boxofficeinfo.fragments;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {
}
