/*
 * Builds the full region list from the application's open database once in onCreate and keeps it
 * for fragments to read through getRegions. The drawer, the home buttons (through onResult) and
 * the first launch all go through showSection, which swaps one fragment into the content frame and
 * checks the drawer row. Tablet layouts add two more containers, filled by showRegionDetail and
 * showTopScreen, and the search view's listeners get this activity.
 */
package com.jalmerex.ruregions;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.io.File;
import java.util.ArrayList;

/**
 * Main screen: a navigation drawer of sections, a content frame showing one of them, and a search
 * by region name in the action bar. Sections are numbered as in the drawer: 0 home, 1 regions,
 * 2 federal okrugs, 3 economic regions, 4 quiz, 5 statistics, 6 about.
 */
public class MainActivity extends FragmentActivity implements ItemSelectionListener, StringCallback {
	DrawerLayout drawerLayout;
	int lastSection;
	int currentPosition;
	RURegions regions;
	/**
	 * Every region as a Region, built once from the open database.
	 */
	ArrayList<ListItem> regionList;
	/**
	 * The region the name search picked, or null.
	 */
	Region foundRegion;
	String audioUrl;
	String audioFileName = "gimn.mp3";
	Typeface typeface;
	private ListView drawerList;
	private MaterialSearchView searchView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// regions must be set before loadRegions, which reads the database through it; the
		// database has to be open already, as LoadingActivity arranges.
		regions = (RURegions) getApplication();
		regionList = loadRegions();
		audioUrl = getString(R.string.audio_url);
		typeface = Typeface.createFromAsset(getAssets(), "fonts/RobotoCondensed-Regular.ttf");

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.left_drawer);
		drawerList.setAdapter(new StyledArrayAdapter(this, this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.sections)));
		drawerList.setOnItemClickListener(new DrawerItemClickListener(this));

		searchView = (MaterialSearchView) findViewById(R.id.search_view);
		searchView.setOnQueryTextListener(new SearchQueryListener(this));
		searchView.setOnSearchViewListener(new SearchCloseListener(this));

		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(R.layout.action_bar_title);

		// A recreated activity gets its section back from the fragment manager.
		if (savedInstanceState == null) {
			showSection(0);
		}
	}

	/**
	 * Reads regionData in ascending "number" order and turns each row into a Region; population is
	 * columns 4 and 5 summed, and density is integer division, so area must not be 0: 1000000
	 * people over 3000 gives "333".
	 */
	private ArrayList<ListItem> loadRegions() {
		ArrayList<ListItem> list = new ArrayList<ListItem>();
		Cursor cursor = regions.getDatabase().query("regionData", new String[] {"shortname", "fullname", "flag", "square",
				"cpeople2015", "vpeople2015", "vrp2011", "vrp2012", "iso"}, null, null, null, null, "number");
		while (cursor.moveToNext()) {
			int area = cursor.getInt(3);
			int population = cursor.getInt(4) + cursor.getInt(5);
			int previous = cursor.getInt(6);
			int current = cursor.getInt(7);
			// The same percentage as RURegions.loadRegion: 0 for a base that is not positive.
			int percent = previous > 0 ? (current - previous) * 100 / previous : 0;
			list.add(new Region(cursor.getString(0), cursor.getString(1), cursor.getString(2),
					String.valueOf(area), String.valueOf(population), String.valueOf(population / area),
					String.valueOf(current), String.valueOf(current - previous), String.valueOf(percent),
					cursor.getString(8)));
		}
		cursor.close();
		return list;
	}

	public ArrayList<ListItem> getRegions() {
		return regionList;
	}

	/**
	 * Puts the section's fragment in the content frame.
	 */
	public void showSection(int position) {
		Fragment fragment;
		switch (position) {
		case 1:
			fragment = new RegionListFragment();
			break;
		case 2:
			fragment = new OkrugsFragment();
			break;
		case 3:
			fragment = new RegionListFragment2();
			break;
		case 4:
			fragment = new QuizFragment();
			break;
		case 5:
			fragment = new StatTabsFragment();
			break;
		case 6:
			fragment = new AboutFragment();
			break;
		// Position 0 and any number outside 1 to 6 show the home fragment.
		default:
			fragment = new HomeFragment();
			break;
		}
		// commit schedules the swap instead of running it at once, so the new fragment is not yet
		// attached when this method returns.
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
		currentPosition = position;
		drawerList.setItemChecked(position, true);
	}

	/**
	 * Shows "Regions", "Okrugs" or "Ekrayons" in the tablet detail pane beside a list.
	 */
	public void showRegionDetail(String type) {
		// Call this only when the current layout has a region_detail container; otherwise the
		// fragment manager throws when the transaction runs and finds no view with that id.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.region_detail, RegionTabsFragment.newInstance(type)).commit();
	}

	/**
	 * Shows the home buttons above the tablet home tabs.
	 */
	public void showTopScreen() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.top_screen, HomeFragment2.newInstance("Главная")).commit();
	}

	/**
	 * The home buttons send "1"–"3" and the quiz button "4": the section to show.
	 */
	@Override
	public void onResult(String value) {
		// value must be a decimal integer, or parseInt throws NumberFormatException; numbers
		// outside 1 to 6 fall back to home.
		showSection(Integer.parseInt(value));
	}

	public static boolean isTablet(Context context) {
		// Only the xlarge size class passes: the masked size is compared with
		// SCREENLAYOUT_SIZE_XLARGE, the largest size constant, so large screens are not counted as
		// tablets here.
		return (context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
	}

	/**
	 * The downloaded file of that name in the app's files folder.
	 */
	public File getLocalFile(Context context, String fileName) {
		return new File(context.getFilesDir(), fileName);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			if (drawerLayout.isDrawerOpen(Gravity.START)) {
				drawerLayout.closeDrawers();
			} else {
				drawerLayout.openDrawer(Gravity.START);
			}
			return true;
		case R.id.action_search:
			searchView.showSearch();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onBackPressed() {
		// Back never reaches super here, so by itself it neither pops a fragment nor closes the
		// activity; only the dialog's positive button listener can lead out.
		new AlertDialog.Builder(this)
				.setMessage("Выйти из программы?")
				.setPositiveButton("Да", new ExitClickListener(this))
				.setNegativeButton("Нет", new CancelClickListener2(this))
				.show();
	}
}
