package unnamed;

public final class Wisp extends HitEffect {

	public Wisp(Entity object, int x, int y, int facing) {
		super(object, "BLACKDC.xma");
		setPosition(x, y);
		setFacing(facing);
	}

	@Override
	public void onFrame(int i) {
		// Hits once on frame 2 for half the owner's damage.
		if (i == 2) {
			addHit(new HitBox(getOwner(), getX(), getY(), getZ() + 30, 20, 8, 30, getOwner().getDamage() >> 1, 0L, 0L, 0L, 0, 0, 8, 2, 4, 0));
		}
	}

	@Override
	public boolean onCollide(Entity object, long damage) {
		// The target is staggered, and the hit reports true.
		object.stagger();
		return true;
	}
}
