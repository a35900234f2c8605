/*
 * Category browser with a toolbar back button and a row of nineteen icon-only tabs over a
 * ViewPager. The tab count is passed to TabPagerAdapter to size its pages, and tabs and pager are
 * linked both ways: picking a tab moves the pager, and swiping the pager selects the matching tab.
 */
package com.brineno.createlogo.logomaker;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.brineno.createlogo.logomaker.adapter.TabPagerAdapter;

public class TabActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {
    /**
     * Filled in onCreate; the order of the addTab calls fixes each tab's position.
     */
    private TabLayout tabs;
    private ViewPager pager;
    ImageView backButton;
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab position is used directly as the page index, which works because the adapter is
        // sized from the tab count.
        pager.setCurrentItem(tab.getPosition());
    }

    /**
     * Nothing to undo when a tab loses selection.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }


    /**
     * Reselecting the current tab leaves the pager where it is.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brineno_activity_tab);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title is hidden so the toolbar shows only the content of its layout.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        tabs = findViewById(R.id.tabLayout);
        backButton = findViewById(R.id.ivBacktab);




        // Each tab gets its own inflated copy of the custom layout, because a view can have only
        // one parent; the category drawable is set as the background of its icon view.
        View tmp1 = getLayoutInflater().inflate(R.layout.custom,null);
        tmp1.findViewById(R.id.icon).setBackgroundResource(R.drawable.ic3d);

        // Tabs are appended, so this one is position 0 and maps to page 0; each block below takes
        // the next position in order.
        tabs.addTab(tabs.newTab().setCustomView(tmp1));

        View tmp2 = getLayoutInflater().inflate(R.layout.custom,null);
        tmp2.findViewById(R.id.icon).setBackgroundResource(R.drawable.colorful);

        tabs.addTab(tabs.newTab().setCustomView(tmp2));

        View tmp3 = getLayoutInflater().inflate(R.layout.custom,null);
        tmp3.findViewById(R.id.icon).setBackgroundResource(R.drawable.art);

        tabs.addTab(tabs.newTab().setCustomView(tmp3));

        View tmp4 = getLayoutInflater().inflate(R.layout.custom,null);
        tmp4.findViewById(R.id.icon).setBackgroundResource(R.drawable.eco);

        tabs.addTab(tabs.newTab().setCustomView(tmp4));

        View tmp5 = getLayoutInflater().inflate(R.layout.custom,null);
        tmp5.findViewById(R.id.icon).setBackgroundResource(R.drawable.valentine);

        tabs.addTab(tabs.newTab().setCustomView(tmp5));

        View tmp6 = getLayoutInflater().inflate(R.layout.custom,null);
        tmp6.findViewById(R.id.icon).setBackgroundResource(R.drawable.iconic);

        tabs.addTab(tabs.newTab().setCustomView(tmp6));

        View tmp7 = getLayoutInflater().inflate(R.layout.custom,null);
        tmp7.findViewById(R.id.icon).setBackgroundResource(R.drawable.food_cooking);

        tabs.addTab(tabs.newTab().setCustomView(tmp7));

        View tmp8 = getLayoutInflater().inflate(R.layout.custom,null);
        tmp8.findViewById(R.id.icon).setBackgroundResource(R.drawable.simple1);

        tabs.addTab(tabs.newTab().setCustomView(tmp8));

        View tmp9 = getLayoutInflater().inflate(R.layout.custom,null);
        tmp9.findViewById(R.id.icon).setBackgroundResource(R.drawable.women);

        tabs.addTab(tabs.newTab().setCustomView(tmp9));

        View tmp10 = getLayoutInflater().inflate(R.layout.custom,null);
        tmp10.findViewById(R.id.icon).setBackgroundResource(R.drawable.program);

        tabs.addTab(tabs.newTab().setCustomView(tmp10));

        View tmp11 = getLayoutInflater().inflate(R.layout.custom,null);
        tmp11.findViewById(R.id.icon).setBackgroundResource(R.drawable.nature);

        tabs.addTab(tabs.newTab().setCustomView(tmp11));

        View tmp12 = getLayoutInflater().inflate(R.layout.custom,null);
        tmp12.findViewById(R.id.icon).setBackgroundResource(R.drawable.human);

        tabs.addTab(tabs.newTab().setCustomView(tmp12));


        View tmp13 = getLayoutInflater().inflate(R.layout.custom,null);
        tmp13.findViewById(R.id.icon).setBackgroundResource(R.drawable.simple);

        tabs.addTab(tabs.newTab().setCustomView(tmp13));

        View tmp14 = getLayoutInflater().inflate(R.layout.custom,null);
        tmp14.findViewById(R.id.icon).setBackgroundResource(R.drawable.shape);

        tabs.addTab(tabs.newTab().setCustomView(tmp14));

        View tmp15 = getLayoutInflater().inflate(R.layout.custom,null);
        tmp15.findViewById(R.id.icon).setBackgroundResource(R.drawable.sport);

        tabs.addTab(tabs.newTab().setCustomView(tmp15));

        View tmp16 = getLayoutInflater().inflate(R.layout.custom,null);
        tmp16.findViewById(R.id.icon).setBackgroundResource(R.drawable.car);

        tabs.addTab(tabs.newTab().setCustomView(tmp16));

        View tmp17 = getLayoutInflater().inflate(R.layout.custom,null);
        tmp17.findViewById(R.id.icon).setBackgroundResource(R.drawable.people);

        tabs.addTab(tabs.newTab().setCustomView(tmp17));

        View tmp18 = getLayoutInflater().inflate(R.layout.custom,null);
        tmp18.findViewById(R.id.icon).setBackgroundResource(R.drawable.animal);

        tabs.addTab(tabs.newTab().setCustomView(tmp18));

        View tmp19 = getLayoutInflater().inflate(R.layout.custom,null);
        tmp19.findViewById(R.id.icon).setBackgroundResource(R.drawable.office);

        // Last tab, position 18, bringing the count to 19.
        tabs.addTab(tabs.newTab().setCustomView(tmp19));



        // With GRAVITY_FILL the tabs share the available width when the tab layout is in fixed
        // mode.
        tabs.setTabGravity(TabLayout.GRAVITY_FILL);
        pager = findViewById(R.id.pager);
        // Created after all tabs are added, so getTabCount() returns 19 here.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), tabs.getTabCount());
        pager.setAdapter(adapter);
        // Selects the tab that matches a swiped page; together with onTabSelected it keeps tabs
        // and pages in step.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        // Registers this activity so tab taps reach onTabSelected.
        tabs.setOnTabSelectedListener(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon acts like the system back button and closes this screen by
                // default.
                onBackPressed();
            }
        });
    }


}
