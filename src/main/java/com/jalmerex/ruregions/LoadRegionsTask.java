package com.jalmerex.ruregions;

import android.os.AsyncTask;
import android.view.View;

class LoadRegionsTask extends AsyncTask<Void, Void, Void> {

	final RegionFragment owner;
		
	LoadRegionsTask(RegionFragment owner) {
		this.owner = owner;
	}
		
	@Override
	protected void onPreExecute(){
		super.onPreExecute();
			        
	 }

		@Override
		protected Void doInBackground(Void... params) {
			// The download runs off the main thread.
			owner.downloadFile(owner.activity.audioUrl, owner.activity.audioFileName);
			return null;
		}

		@Override
		protected void onPostExecute(Void result){
			super.onPostExecute(result);
			// This runs on the UI thread after the download finishes, so the player is set up only
			// once the file exists. A failed download leaves none, and the load button comes back.
			if (!owner.activity.getLocalFile(owner.activity, owner.activity.audioFileName).exists()) {
				owner.loadButton.setVisibility(View.VISIBLE);
				owner.loadingButton.setVisibility(View.INVISIBLE);
				return;
			}
			owner.container.setVisibility(View.VISIBLE);
			owner.loadButton.setVisibility(View.INVISIBLE);
			owner.loadingButton.setVisibility(View.INVISIBLE);
			owner.setupPlayer();
					
		 }
	}
