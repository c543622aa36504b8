/*
 * Shows the region list and handles taps differently by screen size. onCreateView binds the
 * application's region list to a RegionAdapter, and if the layout has a detail panel it asks the
 * activity to show the detail pane at once. On phones a tap opens RegionActivity with the region's
 * names and flag as extras. On tablets a tap highlights the row, loads the region into the
 * application object and refreshes the detail pane.
 */
package com.jalmerex.ruregions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class RegionListFragment extends Fragment implements ListView.OnItemClickListener {

    private RURegions app;
    private MainActivity activity;
    private RegionAdapter adapter;
    private ListView listView;
    private ViewGroup detailPanel;
    /**
     * The row that is currently highlighted on tablets; its background is reset when a different
     * row is tapped.
     */
    private View selectedView;
    /**
     * onCreateView replaces this with the application's list; onItemClick indexes it by adapter
     * position, so it must be the list the adapter shows.
     */
    ArrayList items = new ArrayList();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // This runs after onCreateView, so getView() returns the inflated root for the font pass.
        super.onActivityCreated(savedInstanceState);
        FontApplier appl = new FontApplier(getActivity().getAssets(), "fonts/RobotoCondensed-Regular.ttf");//applies the font to the whole view tree
        appl.applyFont((ViewGroup) getView());//start from the fragment's root view
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        activity = (MainActivity)getActivity();
        app = (RURegions)activity.getApplication();
        // Only extra-large screens are locked to landscape; other screens keep their default
        // orientation.
        if (isTablet(activity)) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.objects_fragment, container, false);
        items = app.getRegionList();
        adapter = new RegionAdapter(activity, items);

        listView = (ListView)view.findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        detailPanel = (ViewGroup) view.findViewById(R.id.region_detail);
        // A non-null panel means this layout includes a detail pane, which is filled right away.
        if (null != detailPanel) {
            activity.showRegionDetail("Regions");
        }

        return view;
    }

    public static boolean isTablet(Context context) {
        // Masks the size bits out of screenLayout and compares them with XLARGE, so only
        // extra-large screens count as tablets and large ones do not.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {

        if ( !isTablet(activity) ) {
                ListItem i = (ListItem) items.get(position);
                // Section rows are ignored; any other item is cast to ListEntry, so non-section
                // rows must be ListEntry objects.
                if ( i!=null && !i.isSection() ) {
                    final ListEntry ie = (ListEntry) items.get(position);

                    Intent intent = new Intent(activity, RegionActivity.class);
                    intent.putExtra("name", ie.name);
                    intent.putExtra("shortname", ie.shortName);
                    intent.putExtra("flag", ie.flagName);
                    intent.putExtra("fullname", ie.fullName);
                    startActivity(intent);
                    // Called right after startActivity so the new screen uses the slide
                    // animations.
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        else {
            ListItem i = (ListItem) items.get(position);
            if ( i!=null && !i.isSection() ) {

                // The old highlight is cleared only when a different row is tapped; tapping the
                // same row again keeps it highlighted.
                if (null != selectedView && selectedView != view) {
                    resetBackground(selectedView);
                }
                selectedView = view;
                highlight(selectedView);
                final ListEntry ie = (ListEntry) items.get(position);
                app.loadRegion(ie.name);
                activity.showRegionDetail("Regions");
            }
        }
    }

    private void resetBackground(View v) {
        // Puts back the squared_bg drawable, which undoes highlight.
        v.setBackgroundDrawable(getResources().getDrawable(R.drawable.squared_bg));
    }

    private void highlight(View v) {
        v.setBackgroundColor(Color.LTGRAY);
    }




}
