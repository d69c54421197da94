/*
 * A level-up sprite that starts above the owner's body height and rises one pixel on each update
 * after its animation step.
 */
package unnamed;

public final class LevelUpEffect extends EffectSprite {

	public LevelUpEffect(Actor owner) {
		super(owner, "levelup.xma");
		moveTo(owner.getLeft(), owner.getTop() - owner.getBodyHeight());
	}

	@Override
	public void update() {
		super.update();
		moveBy(0, -1);
	}
}
