/*
 * Fills a dark box and draws two nested frames over it, a darker outer one and a lighter one a
 * pixel inside.
 */
package unnamed;

/** A framed box. */
public final class Panel extends Widget
{
	public Panel(int x, int y, int width, int height)
	{
		super(x, y, width, height);
	}

	public void render(Painter g)
	{
		g.setColor(0x2a1c14);
		g.fillRect(getLeft(), getTop(), getWidth(), getHeight());
		g.setColor(0x8d5d39);
		g.drawRect(getLeft(), getTop(), getWidth() - 1, getHeight() - 1);
		g.setColor(0xda9e51);
		// Width minus 3 keeps the inner frame one pixel inside the outer frame on every side.
		g.drawRect(getLeft() + 1, getTop() + 1, getWidth() - 3, getHeight() - 3);
	}
}
