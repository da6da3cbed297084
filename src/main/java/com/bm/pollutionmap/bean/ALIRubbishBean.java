/*
 * Holds one classification result as four strings: a Category and its score, and a Rubbish value
 * and its score. The scores are kept as text, so callers must parse them before comparing them as
 * numbers.
 */
package com.bm.pollutionmap.bean;

public class ALIRubbishBean {
	private String Category;

	private String CategoryScore;

	private String Rubbish;

	private String RubbishScore;

	public String getCategory ()
	{
		return Category;
	}

	public void setCategory (String Category)
	{
		this.Category = Category;
	}

	public String getCategoryScore ()
	{
		return CategoryScore;
	}

	public void setCategoryScore (String CategoryScore)
	{
		this.CategoryScore = CategoryScore;
	}

	public String getRubbish ()
	{
		return Rubbish;
	}

	public void setRubbish (String Rubbish)
	{
		this.Rubbish = Rubbish;
	}

	public String getRubbishScore ()
	{
		return RubbishScore;
	}

	public void setRubbishScore (String RubbishScore)
	{
		this.RubbishScore = RubbishScore;
	}

}
