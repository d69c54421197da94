/*
 * Enemy that, when it can act, picks one of two attacks at random. The dash (sequence 2) hides the
 * actor and reappears beside the hero facing it. It then launches a hit box and loops back to
 * frame 4 while pendingAttacks lasts. The spread (sequence 5) launches three Boss5Effect
 * projectiles around the aim angle. Landing a hit in either attack cuts the delay to 2.
 */
package unnamed;

// Enemy that teleports beside the hero or fires a spread of effects
public final class CharacterActor extends Enemy
{
	// Extra repeats left for the current dash attack
	private int pendingAttacks;

	public CharacterActor(Scene scene, int level)
	{
		super(scene, 22, level, 3, (byte) 0);
		pendingAttacks = 0;
	}

	public final long getIdleTime()
	{
		return 2500L;
	}

	public final long getAttackTime()
	{
		return 2500L;
	}

	public final long getHitTime()
	{
		return 2500L;
	}

	public final void onEnd()
	{
		switch (getSequence())
		{
			// When sequence 6 ends, the actor goes back to sequence 0 and phase 0. Other sequences
			// use the base end handling.
			case 6:
				reset(0);
				setPhase(0);
				return;
		}
		super.onEnd();
	}

	public final void chooseNextState()
	{
		if (canAct())
		{
			// Pick the dash attack or the spread attack at random.
			if (RandomUtil.nextInt(2) == 0)
			{
				// Frame 10 jumps back to frame 4 while this is positive, so frame 7 launches its
				// hit box four times in all.
				pendingAttacks = 3;
				reset(2);
				return;
			}
			reset(5);
		}
	}

	protected final void onFrame(int frame)
	{
		switch (getSequence())
		{
			case 2:
				if (frame == 3)
				{
					setDelay(16);
					getOverlay().addChild(new DashEffect(this, getLeft() + getAnchorX(0), getTop() + getAnchorY(0)));
					return;
				}
				if (frame == 4)
				{
					AfterImage image = new AfterImage(this, getLeft(), getTop());
					getParent().addChild(image);
					setShown(false);
					setDelay(4);
					setHiddenFrames(4);
					return;
				}
				if (frame == 5)
				{
					int heroX = getScene().getHero().getLeft();
					int heroY = getScene().getHero().getTop();
					// Reappear on a random side of the hero.
					if (RandomUtil.nextInt(2) == 0)
					{
						// The actor lands 80 pixels, give or take up to 16, from the hero on the
						// chosen side, level with the hero's y.
						moveTo(heroX + (80 + RandomUtil.nextInt(-16, 16)), heroY);
					}
					else
					{
						moveTo(heroX - (80 + RandomUtil.nextInt(-16, 16)), heroY);
					}
					AfterImage image = new AfterImage(this, getLeft(), getTop());
					getParent().addChild(image);
					setShown(true);
					// Face toward the hero.
					if (getLeft() != heroX)
					{
						if (getLeft() > heroX)
						{
							setDirection(2, false);
						}
						else
						{
							setDirection(0, false);
						}
					}
					return;
				}
				if (frame == 7)
				{
					// Facing 2 puts the hit 50 pixels to the left, other facings 50 to the right.
					int offset = getFacing() == 2 ? -50 : 50;
					HitBox hitBox = new HitBox(this, getLeft() + offset, getTop(), getZ() + 72, 50, getBodyHeight(), 72, getAttackPower(), 0L, 0L, 0L, 0, 0, 12, 0, 4, 0);
					launchHitBox(hitBox);
					return;
				}
				if (frame == 10 && pendingAttacks > 0)
				{
					pendingAttacks--;
					// setFrame runs onFrame(4) again, so the actor hides and teleports once more.
					setFrame(4);
					return;
				}
				break;
			case 5:
				if (frame == 9)
				{
					int offset = getFacing() == 2 ? -50 : 50;
					int i;
					for (i = 0; i < 3; i++)
					{
						Boss5Effect effect = new Boss5Effect(this, getLeft() + offset, getTop(), getFacing(), getAimAngle() + RandomUtil.nextInt(-10, 10));
						// The three shots start 0, 4 and 8 apart, through both delay and hidden
						// frames.
						effect.setDelay(i << 2);
						effect.setHiddenFrames(i << 2);
						getParent().addChild(effect);
					}
					return;
				}
				break;
		}
	}

	public final boolean onBlock(Actor target, long damage)
	{
		super.onBlock(target, damage);
		switch (getSequence())
		{
			case 2:
				setDelay(2);
				break;
			case 5:
				setDelay(2);
				break;
		}
		target.playHurt();
		return false;
	}
}
