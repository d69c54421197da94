package unnamed;

public final class MaxBurst extends AttackEffect
{
	public MaxBurst(Actor owner, int x, int y, int z, int facing)
	{
		super(owner, "MAX1.xma");
		moveTo(x, y);
		reset(0);
		setFacing(facing);
		setZ(z);
	}

	public final void onEnd()
	{
		// While the z value is positive, shift by it, shake the root and release the hit box and sparks.
		if (getZ() > 0)
		{
			// Facing 2 shifts left and other facings right, by the z value.
			moveBy(getFacing() == 2 ? -getZ() : getZ(), 0);
			// With z at 0 the next onEnd removes the effect, so the burst fires once. The hit box
			// below therefore sits at z 24.
			setZ(0);
			getRoot().shake(6, 1);
			short value = Player.getSkill(9).getValue(0);
			addHitBox(((Hero) getOwner()).createHitBox(getLeft(), getTop(), getZ() + 24, 64, 24, 24, ((Hero) getOwner()).calcDamage(value), 2, 4, 4, 20));
			// Two rings of eight sparks 45 degrees apart, at radius 24 and 48 with the vertical
			// part halved. The outer ring starts 2 ticks late.
			for (int i = 0; i < 2; i++)
			{
				for (int j = 0; j < 8; j++)
				{
					int angle = j * 45;
					int cos = RandomUtil.cos(angle);
					int sin = RandomUtil.sin(angle);
					int sparkX = getLeft() + (cos * 24 * (i + 1) >> 10);
					int sparkY = getTop() + (sin * 24 * (i + 1) >> 11);
					EffectSprite spark = new EffectSprite(getOwner(), "FSJNH2.xma", sparkX, sparkY, 0, 0, 0);
					spark.setDelay(i << 1);
					spark.setHiddenFrames(i << 1);
					getParent().addChild(spark);
				}
			}
			return;
		}
		setAlive(false);
	}

	public final boolean onBlock(Actor target, long damage)
	{
		target.playHurt();
		return false;
	}
}
