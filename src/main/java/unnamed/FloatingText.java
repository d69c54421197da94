/*
 * Floating label that draws a text string, or the miss image when text is null. It rises and then
 * removes itself.
 */
package unnamed;

public final class FloatingText extends ImageView
{
	private int lifetime;
	private int offsetY;
	// Null draws the MISS image.
	private String text;

	public FloatingText(String text, int x, int y, int offsetY)
	{
		super(ImageBank.getInstance().numberMiss);
		this.text = text;
		moveTo(x, y);
		this.offsetY = offsetY;
		setAnchor(3);
		lifetime = RandomUtil.nextInt(8, 12);
	}

	public final void update()
	{
		if (lifetime > 0)
		{
			// Each update raises the label by the remaining lifetime. A lifetime of 10 lifts it
			// 10+9+…+1 = 55 pixels before setAlive(false).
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
		if (isVisible() && text != null)
		{
			g.drawOutlined(text, getLeft(), getTop() - offsetY, 3, 16777215, 0);
		}
		else if (isVisible())
		{
			drawRegion(g, 0, 0, getWidth(), getHeight(), 0, getLeft(), getTop() - offsetY, getAnchor());
		}
	}
}
