/*
 * An attack effect that adds one hit box on frame 2, worth half the owner's attack power (shifted
 * right by 1). A block plays the target's hurt animation and returns true.
 */
package unnamed;

public final class Wisp extends AttackEffect {

	public Wisp(Actor owner, int x, int y, int facing) {
		super(owner, "BLACKDC.xma");
		moveTo(x, y);
		setFacing(facing);
	}

	@Override
	public void onFrame(int frame) {
		if (frame == 2) {
			addHitBox(new HitBox(getOwner(), getLeft(), getTop(), getZ() + 30, 20, 8, 30, getOwner().getAttackPower() >> 1, 0L, 0L, 0L, 0, 0, 8, 2, 4, 0));
		}
	}

	@Override
	public boolean onBlock(Actor target, long damage) {
		target.playHurt();
		return true;
	}
}
