package unnamed;

public final class RangePair
{
	private Item owner;
	private Point start;
	private Point end;

	// Both points are copied.
	public RangePair(Item owner, Point start, Point end)
	{
		this.owner = owner;
		this.start = new Point(start);
		this.end = new Point(end);
	}

	public final Item getOwner()
	{
		return owner;
	}

	/**
	 * Returns the stored point itself, so changes to it change this pair.
	 */
	public final Point getEnd()
	{
		return end;
	}

	// True when the point equals the start point.
	public final boolean matches(Point point)
	{
		if (start.x == point.x && start.y == point.y)
		{
			return true;
		}
		return false;
	}
}
