package unnamed;

public final class LevelUpEffect extends AnimEffect {

	public LevelUpEffect(Entity object) {
		super(object, "levelup.xma");
		// Starts at the top of the owner's body and rises 1 px every frame.
		setPosition(object.getX(), object.getY() - object.getBodyHeight());
	}

	@Override
	public void updateFrame() {
		super.updateFrame();
		moveBy(0, -1);
	}
}
