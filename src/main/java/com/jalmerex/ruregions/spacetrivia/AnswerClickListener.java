/*
 * Forwards each answer-button click to the question screen: it first reports the press, then hands
 * over the clicked view.
 */
package com.jalmerex.ruregions.spacetrivia;

import android.view.View;

class AnswerClickListener implements View.OnClickListener {
	AnswerClickListener(QuestionActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View view) {
		activity.onAnswerButtonPressed();

		activity.answerButtonClickHandler(view);
	}

	final QuestionActivity activity;
}
