/*
 * A mutable holder of one category's running totals, matching one row of the scores table.
 */
package com.jalmerex.ruregions.spacetrivia.model;

/**
 * A category's score: questions answered and answered correctly over all its games. The category's
 * name is not stored; ScoresActivity fills it in.
 */
public class ScoreRecord {
	private int categoryId;
	/**
	 * Both counts accumulate over games: QuestionActivity adds a game's answered and correct
	 * counts to the stored values before saving.
	 */
	private int questionsAnswered;
	private int correctAnswers;
	/**
	 * Null until set; CategoryScoreView shows whatever is here.
	 */
	private String categoryName;

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public int getQuestionsAnswered() {
		return questionsAnswered;
	}

	public void setQuestionsAnswered(int questionsAnswered) {
		this.questionsAnswered = questionsAnswered;
	}

	public int getCorrectAnswers() {
		return correctAnswers;
	}

	public void setCorrectAnswers(int correctAnswers) {
		this.correctAnswers = correctAnswers;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
}
