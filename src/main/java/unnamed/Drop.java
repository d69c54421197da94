/*
 * Pairs a point with a gold amount; Enemy.onDeath makes one for each kill.
 */
package unnamed;

/** Gold dropped at a point. */
public final class Drop
{
	private final Point position;
	private final int amount;

	public Drop(Point position, int amount)
	{
		this.position = position;
		this.amount = amount;
	}

	public Point getPosition()
	{
		return position;
	}

	public int getAmount()
	{
		return amount;
	}
}
