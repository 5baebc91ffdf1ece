/*
 * Pairs a coverage index with a name, which goes to the base constructor and is also set in mName.
 */
package de.jalmetix.utils;

public class CoverageData extends RMBaseObject
{
	private int mCoverageIndex;
	
	public CoverageData(int coverageIndex, String name)
	{
		super(name);
		mCoverageIndex = coverageIndex;
		mName = name;
	}
	
	public int getIndex()
	{
		return mCoverageIndex;
	}
}
