package unnamed;

/**
 * The floor's ground: pages side by side, each twice the screen wide, drawn as sky above the
 * layout's ground line and ground below it. Its viewport is itself.
 */
public final class TileSprite extends WidgetGroup
{
	private final int groundTop;

	public TileSprite(Scene scene, int layout, int pages, int width, int height)
	{
		super(0, 0, pages * width * 2, height);
		groundTop = Scene.getLayouts()[layout][0];
		for (int i = 0; i < pages; i++)
		{
			addChild(new WidgetGroup(i * width * 2, 0, width * 2, height));
		}
	}

	public int getPageCount()
	{
		return childCount();
	}

	public WidgetGroup getPage(int i)
	{
		return (WidgetGroup) getChild(i);
	}

	public TileSprite getViewport()
	{
		return this;
	}

	public int getSpan()
	{
		return getWidth();
	}

	protected void renderSelf(Painter g)
	{
		g.setColor(0x30304a);
		g.fillRect(getLeft(), getTop(), getWidth(), groundTop);
		g.setColor(0x4a3a2a);
		g.fillRect(getLeft(), getTop() + groundTop, getWidth(), getHeight() - groundTop);
		g.setColor(0x5a4a3a);
		for (int x = 0; x < getWidth(); x += 40)
		{
			g.drawRect(getLeft() + x, getTop() + groundTop, 40, getHeight() - groundTop);
		}
	}
}
