package unnamed;

/** The gate that appears on a cleared floor; the hero walking into it goes to the next floor. */
public final class SpecialWidget extends Widget
{
	private final Scene scene;

	public SpecialWidget(Scene scene, int x, int y)
	{
		super(x, y, 24, 40);
		this.scene = scene;
	}

	public void update()
	{
		if (scene.getHero().getBounds().contains(getLeft(), getTop()))
		{
			setAlive(false);
			scene.advanceStage(16);
		}
	}

	public void render(Painter g)
	{
		g.setColor(0x60c0ff);
		g.fillRect(getLeft() - 12, getTop() - 40, 24, 40);
		g.setColor(16777215);
		g.drawRect(getLeft() - 12, getTop() - 40, 23, 39);
	}
}
