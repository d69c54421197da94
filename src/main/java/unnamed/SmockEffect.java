/*
 * Smoke puff that rises one z unit per update. When spin is non-zero, it also drifts from its
 * start point along the angle, spin units further each update. The three-argument form uses spin 1
 * and angle 0.
 */
package unnamed;

public final class SmockEffect extends EffectSprite
{
	private int spin;
	private int angle;
	private int baseX, baseY;
	private int progress;

	public SmockEffect(Actor owner, int x, int y, int z, int spin, int angle)
	{
		super(owner, "smock.xma");
		moveTo(x, y);
		setZ(z);
		this.spin = spin;
		this.angle = angle;
		baseX = x;
		baseY = y;
	}

	public SmockEffect(Actor owner, int x, int y, int spin, int angle)
	{
		this(owner, x, y, 0, spin, angle);
	}

	public SmockEffect(Actor owner, int x, int y)
	{
		this(owner, x, y, 1, 0);
	}

	public final void update()
	{
		super.update();
		setZ(getZ() + 1);
		if (spin != 0)
		{
			progress += spin;
			// The y offset is shifted by 11, one more than x, so the drift is flattened. Progress
			// 64 with cosine and sine values of 512 moves 32 in x but only 16 in y.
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
