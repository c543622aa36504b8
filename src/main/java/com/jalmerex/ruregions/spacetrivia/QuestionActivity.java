/*
 * Runs one game as a cursor over a sorted question list: onCreate loads the questions and opens an
 * answer DAO kept for the whole game, showQuestion builds one button per answer for the question
 * at current, and answerButtonClickHandler counts each press, advances current and calls
 * showQuestion again. Reaching the end saves the tallies and finishes; onDestroy closes the answer
 * DAO.
 */
package com.jalmerex.ruregions.spacetrivia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmerex.ruregions.FontApplier;
import com.jalmerex.ruregions.R;
import com.jalmerex.ruregions.spacetrivia.database.AnswerDao;
import com.jalmerex.ruregions.spacetrivia.database.QuestionDao;
import com.jalmerex.ruregions.spacetrivia.database.ScoreDao;
import com.jalmerex.ruregions.spacetrivia.model.AnswerRecord;
import com.jalmerex.ruregions.spacetrivia.model.QuestionRecord;
import com.jalmerex.ruregions.spacetrivia.model.ScoreRecord;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Asks the questions of the category in the "categoryId" extra, in id order, one button per
 * answer. After the last one the category's score grows by this game's answers and the screen
 * closes.
 */
public class QuestionActivity extends Activity {
	private int categoryId;
	private ArrayList<QuestionRecord> questions;
	private int current;
	private int answered;
	private int correct;
	private TextView questionView;
	private LinearLayout answersLayout;
	private AnswerDao answerDao;
	private FontApplier fontApplier;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz_question);

		// Without the extra the game uses category 1.
		categoryId = getIntent().getIntExtra("categoryId", 1);
		QuestionDao questionDao = new QuestionDao(this);
		// The TreeMap orders the questions by the map's integer keys, whatever order the DAO's map
		// had; the question DAO can be closed at once, since only this list is used afterwards.
		questions = new ArrayList<QuestionRecord>(new TreeMap<Integer, QuestionRecord>(questionDao.loadQuestions(categoryId)).values());
		questionDao.close();
		answerDao = new AnswerDao(this);

		questionView = (TextView) findViewById(R.id.question);
		answersLayout = (LinearLayout) findViewById(R.id.answers);
		fontApplier = new FontApplier(getAssets(), "fonts/RobotoCondensed-Regular.ttf");
		fontApplier.applyFont((ViewGroup) findViewById(android.R.id.content));
		showQuestion();
	}

	private void showQuestion() {
		// An empty category gets here at once, so the screen saves a score with nothing added and
		// closes without showing a question.
		if (current == questions.size()) {
			saveScore();
			finish();
			return;
		}
		QuestionRecord question = questions.get(current);
		questionView.setText(question.getText());
		answersLayout.removeAllViews();
		for (AnswerRecord answer : new TreeMap<Integer, AnswerRecord>(answerDao.loadAnswers(question.getId())).values()) {
			Button button = new Button(this);
			button.setText(answer.getText());
			// The tag carries the AnswerRecord, which answerButtonClickHandler reads back to judge
			// the press.
			button.setTag(answer);
			button.setOnClickListener(new AnswerClickListener(this));
			answersLayout.addView(button);
		}
		// These buttons are made after onCreate's font pass, so the typeface has to be applied to
		// them again.
		fontApplier.applyFont(answersLayout);
	}

	/**
	 * Feedback for any answer press.
	 */
	void onAnswerButtonPressed() {
		SoundManager.playClick();
	}

	/**
	 * Judges the pressed answer, counts it and goes on to the next question.
	 */
	void answerButtonClickHandler(View view) {
		answered++;
		if (((AnswerRecord) view.getTag()).isCorrect()) {
			correct++;
			SoundManager.playSuccess();
		} else {
			SoundManager.playFailure();
		}
		current++;
		showQuestion();
	}

	/**
	 * Adds this game's counts to the stored totals: a stored 10 answered and 7 correct plus a game
	 * of 3 and 2 saves 13 and 9; a category with no row starts from a new record.
	 */
	private void saveScore() {
		ScoreDao scoreDao = new ScoreDao(this);
		ScoreRecord score = scoreDao.getScore(categoryId);
		if (score == null) {
			score = new ScoreRecord();
			score.setCategoryId(categoryId);
		}
		score.setQuestionsAnswered(score.getQuestionsAnswered() + answered);
		score.setCorrectAnswers(score.getCorrectAnswers() + correct);
		scoreDao.saveScore(score);
		scoreDao.close();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		answerDao.close();
	}
}
