/*
 * A plain mutable holder for one answer row, filled through setters; unset fields keep Java's
 * defaults of 0, null and false.
 */
package com.jalmerex.ruregions.spacetrivia.model;

/**
 * One answer to a quiz question; exactly one answer of a question is correct.
 */
public class AnswerRecord {
	private int id;
	private int questionId;
	private String text;
	private boolean correct;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * QuestionActivity reads this from a button's tag to count a correct answer.
	 */
	public boolean isCorrect() {
		return correct;
	}

	public void setCorrect(boolean correct) {
		this.correct = correct;
	}
}
