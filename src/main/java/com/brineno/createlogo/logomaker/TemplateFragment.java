/*
 * A pager page that shows one template drawable. Tapping it sets RESULT_OK on the host activity
 * with that drawable id under EXTRA_LOGO and finishes the host, which is the result MainActivity's
 * onActivityResult reads.
 */
package com.brineno.createlogo.logomaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

// One page of TabActivity: a category's template; tapping it hands it back to the editor.
public class TemplateFragment extends Fragment {
    public static final String EXTRA_LOGO = "logo";

    /**
     * The id goes in the arguments Bundle so it is still there if the system recreates the
     * fragment, which then calls onCreateView again.
     */
    public static TemplateFragment newInstance(int logo) {
        TemplateFragment fragment = new TemplateFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_LOGO, logo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final int logo = getArguments().getInt(EXTRA_LOGO);
        ImageView template = new ImageView(getContext());
        template.setImageResource(logo);
        template.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same key is used for the result extra and the argument, so the editor reads
                // it with EXTRA_LOGO.
                getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_LOGO, logo));
                getActivity().finish();
            }
        });
        return template;
    }
}
