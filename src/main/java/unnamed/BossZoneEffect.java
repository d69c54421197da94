package unnamed;

/**
 * The "BZMAX.xma" effect, shown at a given position.
 */
public final class BossZoneEffect extends EffectSprite {
	
	/**
	 * Constructs a boss zone effect.
	 * Inherits all parameters from Effect, just initializes the sprite.
	 * 
	 * @param world a reference to the world, if any.
	 * @param x x coordinate.
	 * @param y y coordinate.
	 */
	public BossZoneEffect(Actor world, int x, int y) {
		super(world, "BZMAX.xma");
		// Placed at the given coordinates, not relative to the anchor.
		moveTo(x, y);
		reset(1);
	}
}
