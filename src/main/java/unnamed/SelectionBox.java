/*
 * Counts updates and draws a two-pixel frame whose colour alternates every four updates.
 */
package unnamed;

// Blinking frame around the selected slot
public final class SelectionBox extends Widget
{
	private int ticks;

	public SelectionBox(int x, int y, int w, int h)
	{
		super(x, y, w, h);
	}

	public void update()
	{
		ticks++;
	}

	public void render(Painter g)
	{
		// Bit 2 of ticks flips every four updates, so ticks 0 to 3 draw the light colour and ticks
		// 4 to 7 the darker one.
		g.setColor((ticks & 4) == 0 ? 0xffe080 : 0xda9e51);
		g.drawRect(getLeft(), getTop(), getWidth() - 1, getHeight() - 1);
		g.drawRect(getLeft() + 1, getTop() + 1, getWidth() - 3, getHeight() - 3);
	}
}
