/*
 * Supplies the second home tab's view by inflating fragment_b without attaching it, because the
 * fragment manager adds it to the container itself.
 */
package com.tormeren.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.game.motionelf.R;

/** Second home tab. */
public class FragmentB extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_b, container, false);
    }
}
