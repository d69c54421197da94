package unnamed;

/**
 * The monster spawn effect, placed relative to an anchor.
 */
public final class MonsterSpawnEffect extends EffectSprite {
	
	/**
	 * Constructs a monster spawn effect.
	 * Inherits all parameters from EffectSprite, just initializes the sprite.
	 * 
	 * @param world a reference to the world, if any.
	 */
	public MonsterSpawnEffect(Actor world) {
		super(world, "CreateMonster.xma");
		// Placed 1 pixel below the anchor, the same as the other constructor with offsets (0, 1).
		moveTo(world.getLeft(), world.getTop()+1);
	}

	/**
	 * Constructs a monster spawn effect.
	 * Inherits all parameters from EffectSprite, just initializes the sprite with the given
	 * offsets from the anchor.
	 * 
	 * @param world a reference to the world, if any.
	 * @param dx x offset.
	 * @param dy y offset.
	 */
	public MonsterSpawnEffect(Actor world, int dx, int dy) {
		super(world, "CreateMonster.xma");
		// world must be non-null, since its coordinates are read; offsets apply to its position at
		// construction.
		moveTo(world.getLeft() + dx, world.getTop() + dy);
	}
}
