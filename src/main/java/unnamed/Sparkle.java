package unnamed;

/**
 * A tiny sparkle of a colour: a small cross that rises for three updates, then is gone.
 */
public final class Sparkle extends Widget
{
	private final int colour;
	private int life = 3;

	public Sparkle(int colour, int x, int y)
	{
		this.colour = colour;
		moveTo(x, y);
	}

	public void update()
	{
		moveBy(0, -1);
		if (--life < 0)
		{
			setAlive(false);
		}
	}

	public void render(Painter g)
	{
		g.setColor(colour);
		g.fillRect(getLeft() - 1, getTop(), 3, 1);
		g.fillRect(getLeft(), getTop() - 1, 1, 3);
	}
}
