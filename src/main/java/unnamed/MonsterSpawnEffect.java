package unnamed;

/**
 * The monster spawn effect, placed relative to an anchor.
 */
public final class MonsterSpawnEffect extends EffectSprite {
	
	/**
	 * Constructs a monster spawn effect.
	 * Inherits all parameters from EffectSprite, just initializes the sprite.
	 * 
	 * @param owner the actor that appears.
	 */
	public MonsterSpawnEffect(Actor owner) {
		super(owner, "CreateMonster.xma");
		// Placed 1 pixel below the anchor, the same as the other constructor with offsets (0, 1).
		moveTo(owner.getLeft(), owner.getTop()+1);
	}

	/**
	 * Constructs a monster spawn effect.
	 * Inherits all parameters from EffectSprite, just initializes the sprite with the given
	 * offsets from the anchor.
	 * 
	 * @param owner the actor that appears.
	 * @param dx x offset.
	 * @param dy y offset.
	 */
	public MonsterSpawnEffect(Actor owner, int dx, int dy) {
		super(owner, "CreateMonster.xma");
		// owner must be non-null, since its coordinates are read; offsets apply to its position at
		// construction.
		moveTo(owner.getLeft() + dx, owner.getTop() + dy);
	}
}
