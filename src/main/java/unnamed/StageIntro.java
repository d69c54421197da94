package unnamed;

/** Shows the scene's title large in the middle of the screen for two seconds. */
public final class StageIntro extends Widget
{
	private final Scene scene;
	private int life = 32;

	public StageIntro(Scene scene)
	{
		this.scene = scene;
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
		g.drawOutlined(scene.titleLabel.getText(), scene.getWidth() >> 1, scene.getHeight() >> 2, 3, 16245951, 11227394);
	}
}
