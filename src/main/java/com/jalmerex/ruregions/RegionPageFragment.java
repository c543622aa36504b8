/*
 * Builds one page of a group's detail pager and picks its content from the page title. "Инфо"
 * gives a RecyclerView driven by DistrictAdapter and a raw map resource, and "Состав" gives the
 * group's region list, with RegionItemClickListener2 handling taps. The title comes from
 * newInstance and is kept across recreation through the saved state bundle. onAttach stores the
 * activity and RURegions app that onCreate and onCreateView depend on, and on tablets the host's
 * title view shows the current group name.
 */
package com.jalmerex.ruregions;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmerex.ruregions.utils.DistrictAdapter;
import com.jalmerex.ruregions.utils.DividerItemDecoration;


public final class RegionPageFragment extends Fragment {

    /**
     * Placeholder until newInstance or restored state sets it; it matches neither page title.
     */
    private String pageTitle = "???";
    private ListView listView;

    private View rootView;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter recyclerAdapter;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Package-visible so RegionItemClickListener2 can read activity, app and mainActivity;
     * mainActivity stays null off tablets.
     */
    Activity activity;
    RURegions app;
    MainActivity mainActivity;

    private TextView titleView = null;

    public static RegionPageFragment newInstance(String text) {

        RegionPageFragment f = new RegionPageFragment();
        f.pageTitle = text;

        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FontApplier fa = new FontApplier(getActivity().getAssets(), "fonts/RobotoCondensed-Regular.ttf");
        fa.applyFont((ViewGroup) getView());
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        this.app = (RURegions)activity.getApplication();
        }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restoring the title keeps a recreated fragment on the same page, since the system
        // rebuilds it without going through newInstance.
        if (savedInstanceState != null && savedInstanceState.containsKey("TestFragment:Content")) {
            pageTitle = savedInstanceState.getString("TestFragment:Content");
        }

        setHasOptionsMenu(false);

        if (isTablet(activity)) {
            // abTitle is looked up in the host activity's layout, so the result is null if that
            // layout has no such view.
            titleView = (TextView) activity.findViewById(R.id.abTitle);
            mainActivity = (MainActivity) getActivity();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (titleView != null){
            titleView.setText(app.getEkrayonGroup().name);
        }

        // Any other title leaves rootView at its previous value, which is null on a first call.
        if (this.pageTitle.equals("Инфо")) {

            rootView = inflater.inflate(R.layout.region_view_recycler, container, false);

            recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
            recyclerView.setHasFixedSize(true);

            recyclerView.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));

            layoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            // Splitting drops the trailing empty string, so this yields two single-space items.
            String fields = " \n \n";
            String[] _items = fields.split("[\n]");

            recyclerAdapter = new DistrictAdapter(activity, _items, app.readRawResource(R.raw.plotn_map), app);
            recyclerView.setAdapter(recyclerAdapter);

        } else if (this.pageTitle.equals("Состав")) {

            rootView = inflater.inflate(R.layout.okrug_view_reg, container, false);

            OkrugListAdapter adapter2 = new OkrugListAdapter(activity, app.getEkrayonGroup().regions);

            listView = (ListView) rootView.findViewById(R.id.list);
            listView.setAdapter(adapter2);

            // The listener reads the same regions list as the adapter, so tap positions line up.
            listView.setOnItemClickListener(new RegionItemClickListener2(this));

        }

        return rootView;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The key must match the one read back in onCreate.
        outState.putString("TestFragment:Content", pageTitle);
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

}
