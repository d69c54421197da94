package unnamed;

/**
 * A strike of skill 29 falling from 160 pixels up, drifting along its angle; where it lands it
 * leaves the MaxBurst blast and the BZMAX explosion.
 */
public final class FallingStrike extends EffectSprite
{
	private final int dx, dy;

	public FallingStrike(Actor owner, int x, int y, int angle)
	{
		super(owner, "FALLING.xma");
		moveTo(x, y);
		setZ(160);
		dx = RandomUtil.cos(angle) * 4 >> 10;
		dy = RandomUtil.sin(angle) * 4 >> 11;
		setFacing(dx < 0 ? 2 : 0);
	}

	public void update()
	{
		if (!isWaiting())
		{
			moveBy(dx, dy);
			setZ(getZ() - 16);
			if (getZ() <= 0)
			{
				// A positive z makes the blast shift by it, shake, hit and spark as it ends.
				getParent().addChild(new MaxBurst(getOwner(), getLeft(), getTop(), 8, getFacing()));
				getParent().addChild(new BossZoneEffect(getOwner(), getLeft(), getTop()));
				setAlive(false);
				return;
			}
		}
		super.update();
	}

	protected void onEnd()
	{
		setFrame(0);
	}
}
