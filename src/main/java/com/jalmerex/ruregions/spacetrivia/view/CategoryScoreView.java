/*
 * Builds a three-column horizontal row in code from one ScoreRecord: addColumn makes each styled
 * TextView, the font is applied once all three exist, and the setters fill them.
 */
package com.jalmerex.ruregions.spacetrivia.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmerex.ruregions.FontApplier;
import com.jalmerex.ruregions.spacetrivia.model.ScoreRecord;

/**
 * One row of the scores list: the category's name, "correct / answered" and the percent correct.
 */
public class CategoryScoreView extends LinearLayout {
	private final TextView nameView;
	private final TextView scoreView;
	private final TextView percentView;

	public CategoryScoreView(Context context, ScoreRecord score) {
		super(context);
		setOrientation(HORIZONTAL);
		// These padding values are pixels, not dp.
		setPadding(24, 24, 24, 24);
		nameView = addColumn(context, 2, Gravity.START);
		scoreView = addColumn(context, 1, Gravity.CENTER);
		percentView = addColumn(context, 1, Gravity.END);
		new FontApplier(context.getAssets(), "fonts/RobotoCondensed-Regular.ttf").applyFont(this);

		setCategoryName(score.getCategoryName());
		// The percent below truncates: 7 right of 9 gives 77.7… and shows 77%; with 0 answered,
		// 0.0 / 0.0 is NaN, which the int cast turns into 0%.
		setScore(score.getCorrectAnswers(), score.getQuestionsAnswered());
		// Truncated, as ScoreAdapter does for recycled rows.
		setPercentCorrect((int) ((double) score.getCorrectAnswers() / (double) score.getQuestionsAnswered() * 100));
	}

	private TextView addColumn(Context context, float weight, int gravity) {
		TextView view = new TextView(context);
		view.setTextColor(Color.BLACK);
		view.setTextSize(18);
		view.setGravity(gravity);
		// A width of 0 with weights 2, 1 and 1 splits the row by weight: half for the name, a
		// quarter each for the score and the percent.
		addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
		return view;
	}

	public void setCategoryName(String name) {
		nameView.setText(name);
	}

	public void setScore(int correct, int answered) {
		scoreView.setText(correct + " / " + answered);
	}

	public void setPercentCorrect(int percent) {
		percentView.setText(percent + "%");
	}
}
