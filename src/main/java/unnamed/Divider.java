package unnamed;

// Vertical line from y down to as far above the parent's bottom
public final class Divider extends Widget
{
	public Divider(int x, int y)
	{
		super(x, y, 1, 0);
	}

	public void render(Painter g)
	{
		g.setColor(0x8d5d39);
		g.fillRect(getLeft(), getTop(), 1, getParent().getHeight() - 2 * getTop());
	}
}
