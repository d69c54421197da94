package unnamed;

public final class FloatingText extends ImageWidget
{
	private int lifetime;
	private int offsetY;

	public FloatingText(int unused, int x, int y, int offsetY)
	{
		super(ImageBank.getInstance().numberMiss);
		moveTo(x, y);
		this.offsetY = offsetY;
		setAnchor(3);
		lifetime = RandomUtil.between(8, 12);
	}

	public final void update()
	{
		// The text rises fast, then slows: offsetY grows by lifetime and lifetime drops by one
		// each tick. A lifetime of 10 adds 55 in total.
		if (lifetime > 0)
		{
			offsetY += lifetime;
			lifetime--;
			return;
		}
		else
		{
			setAlive(false);
		}
	}

	public final void render(Painter g)
	{
		if (isVisible())
		{
			// Drawn offsetY pixels above its position.
			drawRegion(g, 0, 0, getBoundsWidth(), getBoundsHeight(), 0, getLeft(), getTop() - offsetY, getAnchor());
		}
	}
}
