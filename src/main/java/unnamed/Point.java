/*
 * Holds a mutable integer x and y pair. The second constructor copies another point's coordinates.
 */
package unnamed;

public final class Point
{
	public int x, y;

	public Point(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public Point(Point p)
	{
		this(p.x, p.y);
	}
}
