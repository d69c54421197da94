package unnamed;

import java.util.Vector;

/**
 * An action sprite with hit boxes: each hit box added is tried on the next update against the
 * targets, the owner's foes unless a list was given, until onBlock returns true.
 */
public class AttackEffect extends ActionSprite
{
	private final Vector targets;
	private final Vector hitBoxes = new Vector();

	public AttackEffect(Actor owner, String name)
	{
		this(owner, name, null);
	}

	public AttackEffect(Actor owner, String name, Vector targets)
	{
		super(owner, name);
		this.targets = targets;
	}

	public final void addHitBox(HitBox hitBox)
	{
		hitBoxes.addElement(hitBox);
	}

	private Vector getTargets()
	{
		if (targets != null)
		{
			return targets;
		}
		if (getOwner() instanceof Hero)
		{
			return getScene().getEnemies();
		}
		Vector hero = new Vector();
		hero.addElement(getScene().getHero());
		return hero;
	}

	public void update()
	{
		while (hitBoxes.size() > 0)
		{
			HitBox hitBox = (HitBox) hitBoxes.elementAt(0);
			hitBoxes.removeElementAt(0);
			onHit(hitBox);
			Vector list = getTargets();
			for (int i = 0; i < list.size() && !tryHit(hitBox, (Actor) list.elementAt(i)); i++)
			{
			}
		}
		super.update();
	}
}
