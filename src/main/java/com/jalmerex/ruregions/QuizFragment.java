/*
 * Shows a quiz start screen with two buttons and a share item in the options menu. One button
 * opens the question screen for category 1 and the other opens the scores screen. onCreateView
 * connects both buttons to this fragment's onClick, opens a PreferencesDao and loads sounds with
 * sound turned off. onDestroy releases the sounds and closes the DAO. Fonts are set twice: on the
 * buttons in onCreateView, then on the whole view tree in onActivityCreated, which runs after the
 * view exists.
 */
package com.jalmerex.ruregions;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ShareActionProvider;

import com.jalmerex.ruregions.spacetrivia.QuestionActivity;
import com.jalmerex.ruregions.spacetrivia.ScoresActivity;
import com.jalmerex.ruregions.spacetrivia.SoundManager;
import com.jalmerex.ruregions.spacetrivia.database.PreferencesDao;

public class QuizFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * The host activity, set in onCreate and set again in onCreateView before it is used.
	 */
	private FragmentActivity activityRef;
	private PreferencesDao dbHelper;
	private ShareActionProvider shareProvider;
	private Button scoresButton;
	private Button categoriesButton;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		FontApplier tf = new FontApplier(getActivity().getAssets(), "fonts/RobotoCondensed-Regular.ttf");
		// getView returns the root from onCreateView, so this must run after it. The cast needs
		// that root to be a ViewGroup.
		tf.applyFont((ViewGroup)getView());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		activityRef = super.getActivity();
		// The options-menu callbacks below run only after this is enabled.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.activity_quiz, container,false);
		// The same activity that onCreate stored.
		activityRef = super.getActivity();
		
		Typeface tf1 = Typeface.createFromAsset(activityRef.getAssets(), "fonts/RobotoCondensed-Regular.ttf");

		categoriesButton = (Button)root.findViewById(R.id.categoriesButton);
		categoriesButton.setOnClickListener(this);
		categoriesButton.setTypeface(tf1);

		scoresButton = (Button)root.findViewById(R.id.scoresButton);
		scoresButton.setOnClickListener(this);
		scoresButton.setTypeface(tf1);

		// Closed in onDestroy when it is not null.
		dbHelper = new PreferencesDao(activityRef);

		// Sounds are loaded and then turned off, and onDestroy releases them.
		SoundManager.loadSounds(getActivity());
		SoundManager.setSoundEnabled(false);
		// While this screen is shown, the volume keys change the music stream.
		getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);

		return root;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Clearing first removes items added by the host or other fragments, so only the share
		// item from menu_share is left.
		menu.clear();
		inflater.inflate(R.menu.menu_share, menu);
	    MenuItem shareItem = menu.findItem(R.id.action_share);
	    // The menu item's action provider must be an android.widget.ShareActionProvider, or the
	    // cast throws.
	    shareProvider = (ShareActionProvider)shareItem.getActionProvider();
	    shareProvider.setShareIntent(createShareIntent());
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		MenuItem shr = menu.findItem(R.id.action_share);
		shr.setEnabled(true);
		super.onPrepareOptionsMenu(menu);
	}

	private Intent createShareIntent(){
		// Builds a plain-text ACTION_SEND intent that passes a subject and a store link to the app
		// the user picks.
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Попробуйте викторину Все о России");
		shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.quizapp");

		return shareIntent;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home and search are handled here by returning true with no further action; every other
		// item goes to the superclass.
		switch (item.getItemId()) {
	    case android.R.id.home:
	    case R.id.action_search:
			break;
	    default:
	    return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		SoundManager.release();
		if(this.dbHelper != null)
		{
			this.dbHelper.close();
		}
	}

	public void onCategoriesClick(View view) {
		SoundManager.playClick();
		final Intent intent = new Intent(view.getContext(), QuestionActivity.class);
		// QuestionActivity receives category 1 as the int extra "categoryId".
		intent.putExtra("categoryId", 1);
		startActivity(intent);
	}

	public void onScoresClick(View view) {
		SoundManager.playClick();
		final Intent intent = new Intent(view.getContext(), ScoresActivity.class);
		startActivity(intent);
	}

	@Override
	public void onClick(View view) {
		// Both buttons route here because onCreateView set this fragment as their listener. Any
		// other id is ignored.
		switch (view.getId()) {
			case R.id.categoriesButton:
				this.onCategoriesClick(view);
				break;
			case R.id.scoresButton:
				this.onScoresClick(view);
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView l, View v, int position, long id) {

	}

}
