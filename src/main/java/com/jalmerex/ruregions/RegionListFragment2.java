/*
 * Shows the economic-region list and reacts to taps in one of two ways. On phones a tap opens
 * EkrayonActivity with the entry's id, city, short name, site and full name. On tablets the layout
 * also holds a detail pane: a tap highlights the row, loads that group into the shared RURegions
 * application and asks MainActivity to show the group detail. The host must be a MainActivity, and
 * onCreate must run before onCreateView because it supplies the app reference.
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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class RegionListFragment2 extends Fragment implements AdapterView.OnItemClickListener{

    private MainActivity mainActivity;
    private RURegions app;
    /**
     * Starts empty and is replaced in onCreateView with the app's economic list; onItemClick
     * indexes it by row position.
     */
    ArrayList regions = new ArrayList();
    private ViewGroup detailContainer;
    private ListView listView;
    private View selectedView;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so getView already returns the inflated root whose text views
        // get the font.
        FontApplier fa = new FontApplier(getActivity().getAssets(), "fonts/RobotoCondensed-Regular.ttf");
        fa.applyFont((ViewGroup) getView());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        this.mainActivity = (MainActivity)getActivity();
        this.app = (RURegions) mainActivity.getApplication();
        // Tablets are locked to landscape.
        if(isTablet(mainActivity)){
            mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.objects_fragment, container, false);

        regions = app.getEconomicList();

        OkrugListAdapter2 adapter2 = new OkrugListAdapter2(mainActivity, regions);
        listView = (ListView)rootView.findViewById(R.id.list);
        listView.setAdapter(adapter2);
        listView.setOnItemClickListener(this);
        detailContainer = (ViewGroup)rootView.findViewById(R.id.region_detail);
        // The detail container exists only in the dual-pane layout, so its presence triggers
        // dual-pane handling here, and the pane is seeded with group 1 before any tap.
        if(detailContainer != null){
            this.app.loadEkrayonGroup(String.valueOf(1), "","Центральный эк.район","");
            this.mainActivity.showRegionDetail("Ekrayons");
        }
        return rootView;
    }

    public static boolean isTablet(Context context) {
        // Masks out the screen size bits and treats only the extra-large size class as a tablet.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {

            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up/Home is reported as handled, with no further action taken.
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;

    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (!isTablet(mainActivity)) {
            ListEntry fullEntry = (ListEntry) regions.get(position);
            Intent intent = new Intent(mainActivity, EkrayonActivity.class);

            intent.putExtra("id", String.valueOf(fullEntry.id));
            intent.putExtra("city", fullEntry.city);
            intent.putExtra("shortname", fullEntry.shortName);
            intent.putExtra("site", fullEntry.site);
            intent.putExtra("fullname", fullEntry.fullName);

            startActivity(intent);
            mainActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {

            // Only a different, previously selected row loses its highlight; tapping the same row
            // again just applies the highlight once more.
            if(selectedView != null){
                if(selectedView != view){
                    unhighlight(selectedView);
                }
            }

            selectedView = view;
            highlight(selectedView);

            // In dual-pane mode, show the detail view
            ListEntry fullEntry = (ListEntry) regions.get(position);
            this.app.loadEkrayonGroup(String.valueOf(fullEntry.id), fullEntry.city, fullEntry.shortName, fullEntry.site);
            this.mainActivity.showRegionDetail("Ekrayons");
        }
    }

    private void unhighlight(View view) {
        // Restores the row's normal squared background.
        view.setBackgroundDrawable(getResources().getDrawable(R.drawable.squared_bg));
    }

    private void highlight(View view) {
        view.setBackgroundColor(Color.LTGRAY);
    }
}
