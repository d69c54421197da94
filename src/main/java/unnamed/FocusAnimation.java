package unnamed;

// A frame that grows out of the cursor for a few updates after it moves
public final class FocusAnimation extends Widget
{
	private final SelectionBox box;
	private int step;

	public FocusAnimation(SelectionBox box)
	{
		this.box = box;
	}

	public void update()
	{
		if (++step > 4)
		{
			setAlive(false);
		}
	}

	public void render(Painter g)
	{
		int d = 2 * step + 2;
		g.setColor(16777215);
		g.drawRect(box.getLeft() - d, box.getTop() - d, box.getWidth() - 1 + 2 * d, box.getHeight() - 1 + 2 * d);
	}
}
