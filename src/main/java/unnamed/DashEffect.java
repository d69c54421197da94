package unnamed;

/**
 * The flash of the CharacterActor's dash; plays once.
 */
public final class DashEffect extends EffectSprite
{
	public DashEffect(Actor owner, int x, int y)
	{
		super(owner, "DASH.xma", x, y, 0, 0, owner.getFacing());
	}
}
