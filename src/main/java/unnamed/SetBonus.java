package unnamed;

// An equipment set: the template index required in each slot type, -1 where any item goes
public final class SetBonus
{
	public final int[] pieces;

	public SetBonus(int[] pieces)
	{
		this.pieces = pieces;
	}
}
