package unnamed;

// One item template: kind, required level, drop level band, stat range and value
public final class ItemTemplate
{
	public final int kind;
	public final byte level;
	public final int levelBand;
	// The stat rolls within baseStat..baseStat+statStep and rises by statStep per enhance level.
	public final int baseStat;
	public final int statStep;
	// Value in gold (the appraisal fee)
	public final int power;

	public ItemTemplate(int kind, int level, int levelBand, int baseStat, int statStep, int power)
	{
		this.kind = kind;
		this.level = (byte)level;
		this.levelBand = levelBand;
		this.baseStat = baseStat;
		this.statStep = statStep;
		this.power = power;
	}
}
