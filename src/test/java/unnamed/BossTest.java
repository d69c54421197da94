package unnamed;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

public class BossTest
{
	private StepCounter root;

	@Before
	public void setUp() throws Exception
	{
		root = Emulator.start();
		Player.setLevel(50);
	}

	// Puts the boss on a floor emptied of its own foes and lets it attack the idle hero until
	// both its strike (sequence 2) and its shot (sequence 5) have hurt the hero and it has rested
	// (6); then the hero strikes it down. Returns what was seen.
	private Set<Object> fight(int type, Class<?> c, String shot)
	{
		Stage s = new Stage(0);
		root.addChild(s);
		for (Object e : s.getEnemies())
		{
			((Enemy) e).setAlive(false);
		}
		Enemy b = Enemy.create(s, type, 1);
		assertSame(c, b.getClass());
		assertEquals(ItemTable.enemyTemplates[type].hpBase * 10000L, b.getLife());
		b.moveTo(s.getHero().getLeft() + 100, s.getHero().getTop());
		s.entityLayer.addChild(b);
		// Hittable in a pause; not while hidden.
		b.setDelay(2);
		assertTrue(b.isHittable());
		b.setHiddenFrames(2);
		assertFalse(b.isHittable());
		String n = c.getSimpleName();
		Set<Object> seen = new HashSet<Object>();
		for (int i = 0; i < 200 && !(seen.contains("hit by " + n + 2) && seen.contains("hit by " + shot) && seen.contains(n + 6)); i++)
		{
			seen.addAll(TowerTest.play(root, s, 20, false));
		}
		assertTrue(seen.contains("hit by " + n + 2) && seen.contains("hit by " + shot) && seen.contains(n + 6));
		seen.addAll(TowerTest.play(root, s, 4000, true));
		assertFalse(b.isAlive());
		assertTrue(seen.contains(n + 4) && seen.contains("JbEffect") && seen.contains("ItemDrop"));
		assertEquals(100, Player.getExp());
		return seen;
	}

	@Test
	public void warriorStrikesSummonsAndFalls()
	{
		Set<Object> seen = fight(18, Warrior.class, "Wisp");
		long wisps = TowerTest.count(seen, Wisp.class);
		assertTrue(wisps > 0 && wisps % 4 == 0 && TowerTest.count(seen, ThrownStone.class) == 4 * wisps && TowerTest.count(seen, AlertMark.class) > wisps / 4);
	}

	@Test
	public void characterActorDashesFiresAndFalls()
	{
		Set<Object> seen = fight(22, CharacterActor.class, "Boss5Effect");
		long dashes = TowerTest.count(seen, DashEffect.class), shots = TowerTest.count(seen, Boss5Effect.class);
		assertTrue(dashes > 0 && TowerTest.count(seen, AfterImage.class) == 8 * dashes && shots > 0 && shots % 3 == 0 && seen.contains("SmockEffect"));
	}
}
