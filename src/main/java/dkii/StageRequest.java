package dkii;

import unnamed.Stage;

/** A floor of a region to load; region 14 is the tower. */
public final class StageRequest
{
	private final int region;
	private final int level;

	public StageRequest(int region, int level)
	{
		this.region = region;
		this.level = level;
	}

	public int getRegion()
	{
		return region;
	}

	public int getLevel()
	{
		return level;
	}

	public Stage createStage()
	{
		return new Stage(level);
	}
}
