/*
 * Turns a map of per-category ScoreRecords into a list adapter that builds or refreshes
 * CategoryScoreView rows. The constructor copies the map's values into a list once, in the map's
 * key iteration order, and the other methods read that list by position.
 */
package com.jalmerex.ruregions.spacetrivia.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalmerex.ruregions.spacetrivia.model.ScoreRecord;
import com.jalmerex.ruregions.spacetrivia.view.CategoryScoreView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ScoreAdapter extends BaseAdapter {
	List items;
	Context context;
	
	public ScoreAdapter(Context context, Map scoreMap) {
		this.context = context;
		this.items = new ArrayList();
		// Keys are unboxed to int, and each record's category id is logged before the record is
		// added.
		for (int id : (Set<Integer>)scoreMap.keySet()) {
			Log.d("Quiz", "Adding score to adapter for category ID: "+((ScoreRecord)scoreMap.get(id)).getCategoryId());
			items.add((ScoreRecord)scoreMap.get(id));
		}
	}
	
	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		Object obj = items.get(position);		
		// The category id doubles as the row id; a null entry gives 0.
		return  obj != null ? ((ScoreRecord)obj).getCategoryId() : 0L;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		ScoreRecord score = (ScoreRecord)items.get(position);
		
		if (view == null) {
			
			// A fresh view receives the score through its constructor, so no setters are called
			// here.
			view = new CategoryScoreView(context, score);
			
		} else {
			
			CategoryScoreView scoreView = (CategoryScoreView)view;
			
			// A recycled view is only refreshed when there is a score to show
			if (score != null) {
				
				scoreView.setCategoryName(score.getCategoryName());
				
				scoreView.setScore(score.getCorrectAnswers(), score.getQuestionsAnswered());
				
				// The percentage is truncated, not rounded: 2 correct of 3 answered gives
				// 0.666…*100 = 66.
				scoreView.setPercentCorrect(
						(int)((double)score.getCorrectAnswers()/(double)score.getQuestionsAnswered()*100));
			}
		}
		
		return view;
	}
}
