package unnamed;

/** A message in a box that goes away by itself after about two seconds. */
public final class Toast extends Widget
{
	private final String text;
	private int life = 32;

	public Toast(String text)
	{
		this.text = text;
	}

	public boolean acceptsKeys()
	{
		return false;
	}

	public void update()
	{
		if (--life <= 0)
		{
			setAlive(false);
		}
	}

	public void render(Painter g)
	{
		int w = Fonts.main.stringWidth(text) + 16;
		int h = Fonts.main.getHeight() + 8;
		int x = (Display.getInstance().getWidth() - w) >> 1;
		int y = (Display.getInstance().getHeight() - h) >> 1;
		g.setColor(0x2a1c14);
		g.fillRect(x, y, w, h);
		g.setColor(0xda9e51);
		g.drawRect(x, y, w - 1, h - 1);
		g.drawOutlined(text, x + (w >> 1), y + 4, 17, 16777215, 0);
	}
}
