/*
 * A mutable holder for one question row, filled through setters; only id and text can be read
 * back, and QuestionActivity uses them to load the answers and show the question.
 */
package com.jalmerex.ruregions.spacetrivia.model;

/**
 * One quiz question of a category.
 */
public class QuestionRecord {
	private int id;
	private int categoryId;
	private int difficulty;
	private String text;
	private String description;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public void setDifficulty(int difficulty) {
		this.difficulty = difficulty;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
