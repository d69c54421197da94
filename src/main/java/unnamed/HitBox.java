package unnamed;

/**
 * A box that hurts: centred on (x, y) with half width and half depth on the ground, reaching
 * from z - height up to z. Its damage is the sum of the plain and the elemental parts.
 */
public final class HitBox
{
	private final Actor owner;
	private final int x, y, z, width, depth, height;
	private final long damage;
	// Pixels a target is pushed away from the owner.
	private final int push;

	public HitBox(Actor owner, int x, int y, int z, int width, int depth, int height, long damage, long fireDamage, long iceDamage, long thunderDamage, int push, int lift, int stun, int shake, int life, int flags)
	{
		this.owner = owner;
		this.x = x;
		this.y = y;
		this.z = z;
		this.width = width;
		this.depth = depth;
		this.height = height;
		this.damage = damage + fireDamage + iceDamage + thunderDamage;
		this.push = push;
	}

	public long getDamage()
	{
		return damage;
	}

	public int getPush()
	{
		return owner.getLeft() > x ? -push : push;
	}

	// A target's body is 8 pixels to each side of its position and getBodyHeight() tall.
	public boolean intersects(Actor target)
	{
		return Math.abs(target.getLeft() - x) <= width + 8 && Math.abs(target.getTop() - y) <= depth + 8 && z - height <= target.getZ() + target.getBodyHeight() && z >= target.getZ();
	}

	public boolean contains(int px, int py)
	{
		return Math.abs(px - x) <= width && Math.abs(py - y) <= depth;
	}
}
