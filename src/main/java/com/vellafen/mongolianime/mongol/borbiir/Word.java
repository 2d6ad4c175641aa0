/*
 * Holds one parsed key word: the marker flags and sex value that Util.parseWord fills in and
 * Util.validate compares. It also carries id, character text and table name fields. Equality
 * depends on charWord alone.
 */
package com.vellafen.mongolianime.mongol.borbiir;

public class Word {

	/**
	 * When built by parseWord, this holds the key with every '*' and '^' removed.
	 */
	private String   keyWord;
	private boolean isDagbar;
	private boolean isEhi;
	private boolean isTugs;
	private boolean isHags;
	private boolean isSalanh;
	/**
	 * True only when parseWord found an explicit "_n" suffix. Otherwise validate skips the sex
	 * comparison.
	 */
	private boolean isNeedValidateSex;
	/**
	 * From getSex this is 1, 2 or 0 when undecided. An explicit suffix can set any integer.
	 */
	private int sex;
	private String id;
	private String charWord;
	private String tableName;

	
	
	
	public String getKeyWord() {
		return keyWord;
	}
	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}
	public boolean getIsDagbar() {
		return isDagbar;
	}
	public void setIsDagbar(boolean isDagbar) {
		this.isDagbar = isDagbar;
	}
	public boolean getIsEhi() {
		return isEhi;
	}
	public void setIsEhi(boolean isEhi) {
		this.isEhi = isEhi;
	}
	public boolean getIsTugs() {
		return isTugs;
	}
	public void setIsTugs(boolean isTugs) {
		this.isTugs = isTugs;
	}
	public boolean getIsHags() {
		return isHags;
	}
	public void setIsHags(boolean isHags) {
		this.isHags = isHags;
	}
	public boolean getIsSalanh() {
		return isSalanh;
	}
	public void setIsSalanh(boolean isSalanh) {
		this.isSalanh = isSalanh;
	}
	public int getSex() {
		return sex;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	public boolean getIsNeedValidateSex() {
		return isNeedValidateSex;
	}
	public void setIsNeedValidateSex(boolean isNeedValidateSex) {
		this.isNeedValidateSex = isNeedValidateSex;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getCharWord() {
		return charWord;
	}
	public void setCharWord(String charWord) {
		this.charWord = charWord;
	}
	public String getTableName() {
		return tableName;
	}
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}


	/**
	 * Two Words are equal when their charWord strings match. A null charWord on this object makes
	 * the comparison throw NullPointerException. Arguments that are not Words fall back to
	 * identity.
	 */
	@Override
	public boolean equals(Object other)
	{
		if (other instanceof Word)
		{
			Word otherWord = (Word) other;
			return charWord.equals(otherWord.charWord);
		}
		return super.equals(other);
	}

}
