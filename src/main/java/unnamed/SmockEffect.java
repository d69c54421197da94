package unnamed;

public final class SmockEffect extends EffectSprite
{
	private int spin;
	private int angle;
	private int baseX, baseY;
	private int progress;

	public SmockEffect(Actor scene, int x, int y, int rVec, int speedLeft, int speedRight)
	{
		super(scene, "smock.xma");
		moveTo(x, y);
		setZ(rVec);
		spin = speedLeft;
		angle = speedRight;
		baseX = x;
		baseY = y;
	}

	public SmockEffect(Actor scene, int x, int y, int speedLeft, int speedRight)
	{
		this(scene, x, y, 0, speedLeft, speedRight);
	}

	public SmockEffect(Actor scene, int x, int y)
	{
		this(scene, x, y, 1, 0);
	}

	/**
	 * Rises one z step per tick. A non-zero spin drifts it from the base along angle, and the
	 * vertical part is halved (>>11 against >>10).
	 */
	public final void update()
	{
		super.update();
		setZ(getZ() + 1);
		if (spin != 0)
		{
			progress += spin;
			moveTo(
				baseX + (progress * RandomUtil.cos(angle) >> 10),
				baseY + (progress * RandomUtil.sin(angle) >> 11));
		}
	}

	public final void render(Painter painter)
	{
		super.render(painter);
	}
}
