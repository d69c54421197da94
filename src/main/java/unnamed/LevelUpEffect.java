package unnamed;

public final class LevelUpEffect extends EffectSprite {

	public LevelUpEffect(Actor object) {
		super(object, "levelup.xma");
		// Starts at the top of the owner's body and rises 1 px every frame.
		moveTo(object.getLeft(), object.getTop() - object.getBodyHeight());
	}

	@Override
	public void update() {
		super.update();
		moveBy(0, -1);
	}
}
