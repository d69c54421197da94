package unnamed;

/**
 * The "BZMAX.xma" effect, shown at a given position.
 */
public final class BossZoneEffect extends EffectSprite {
	
	/**
	 * Constructs a boss zone effect.
	 * Inherits all parameters from EffectSprite, just initializes the sprite.
	 * 
	 * @param owner the actor the effect belongs to.
	 * @param x x coordinate.
	 * @param y y coordinate.
	 */
	public BossZoneEffect(Actor owner, int x, int y) {
		super(owner, "BZMAX.xma");
		// Placed at the given coordinates, not relative to the anchor.
		moveTo(x, y);
		reset(1);
	}
}
