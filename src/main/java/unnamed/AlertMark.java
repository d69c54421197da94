package unnamed;

/**
 * The warning mark shown over the Warrior before its attacks; plays once.
 */
public final class AlertMark extends EffectSprite
{
	public AlertMark(Actor owner, int x, int y)
	{
		super(owner, "ALERT.xma", x, y, 0, 0, 0);
	}
}
