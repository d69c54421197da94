/*
 * One enemy type's whole-point stats. Enemy.create multiplies them by 10000 and takes base plus
 * growth for each level above 1: for example, attack base 5 and growth 2 at level 3 give 9 points.
 */
package unnamed;

// Base stats of an enemy type and their growth per level
public final class EnemyTemplate
{
	public final int attackBase;
	public final int attackGrowth;
	public final int defenseBase;
	public final int defenseGrowth;
	public final int hpBase;
	public final int hpGrowth;
	public final String name;

	public EnemyTemplate(int attackBase, int attackGrowth, int defenseBase, int defenseGrowth, int hpBase, int hpGrowth, String name)
	{
		this.attackBase = attackBase;
		this.attackGrowth = attackGrowth;
		this.defenseBase = defenseBase;
		this.defenseGrowth = defenseGrowth;
		this.hpBase = hpBase;
		this.hpGrowth = hpGrowth;
		this.name = name;
	}
}
