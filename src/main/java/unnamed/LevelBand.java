package unnamed;

// Range of levels (tower floors) on which an item can drop
public final class LevelBand
{
	public final int minLevel;
	public final int maxLevel;

	public LevelBand(int minLevel, int maxLevel)
	{
		this.minLevel = minLevel;
		this.maxLevel = maxLevel;
	}
}
