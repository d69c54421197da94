/*
 * Plays tower floors (Stage) under the emulator: entering from the map, spawning foes, fighting,
 * loot, level-ups, death and saving. play is a simple bot used by the tests. Each tick it scans
 * both layers and picks a target by rank. It turns the offset to that target into one key, holds
 * the key for a single tick, and records what it saw and what hurt the hero. count tallies
 * recorded objects of an exact class. All tests share the static Player state and the root from
 * setUp.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

public class TowerTest
{
	private StepCounter root;

	@Before
	public void setUp() throws Exception
	{
		root = Emulator.start();
	}

	// Runs the scene; when fight is set the hero strikes a live foe, else walks onto gold, an item
	// or the gate. Returns the widgets seen on the layers, their class names (a foe's with its
	// sequence), "shake" and "hit by" the shots there when the hero lost life, or with none the
	// foes.
	static Set<Object> play(StepCounter root, Scene s, int ticks, boolean fight)
	{
		Set<Object> seen = new HashSet<Object>();
		// f holds the starting floor; the loop stops when the ticks run out, when the scene is no
		// longer on top, or when the floor changes.
		for (int i = 0, f = s.floor; i < ticks && root.lastChild() == s && s.floor == f; i++)
		{
			Hero h = s.getHero();
			Widget t = null;
			// One index j walks the entity layer first and then the front layer, offset by the
			// entity count.
			for (int j = 0, best = 0; j < s.entityLayer.childCount() + s.frontLayer.childCount(); j++)
			{
				Widget w = j < s.entityLayer.childCount() ? s.entityLayer.getChild(j) : s.frontLayer.getChild(j - s.entityLayer.childCount());
				seen.add(w);
				seen.add(name(w));
				// Rank is 3 for a live foe, 2 for a coin effect or item drop, 1 for a special
				// widget and 0 for anything else, dead foes included. A target is chosen only when
				// fight is set, and only a strictly higher rank replaces it, so the first widget
				// of the top rank wins.
				int r = w instanceof Enemy ? (((Enemy) w).getLife() > 0 ? 3 : 0) : w instanceof JbEffect || w instanceof ItemDrop ? 2 : w instanceof SpecialWidget ? 1 : 0;
				if (fight && r > best)
				{
					best = r;
					t = w;
				}
			}
			// A drop is aimed at its corner plus 8, where the pickup happens; e.g. a drop at left
			// 100 with the hero at left 100 gives dx 8.
			int o = t instanceof ItemDrop ? 8 : 0, dx = t == null ? 0 : t.getLeft() + o - h.getLeft(), dy = t == null ? 0 : t.getTop() + o - h.getTop();
			// When facing is 2 the sign flips, so ahead is the distance in front of the hero.
			int ahead = h.getFacing() == 2 ? -dx : dx;
			// Vertical moves come first: when dy is beyond 4 the key is 2 for a target below and 1
			// for one above. Next, a foe from 10 behind to 40 ahead is struck with 16. Otherwise
			// the hero walks, with 8 for dx above 0 and 4 for dx below it. E.g. a foe at dx 60, dy
			// 2 with facing not 2 gives key 8.
			int key = Math.abs(dy) > 4 ? (dy > 0 ? 2 : 1) : t instanceof Enemy && ahead > -10 && ahead < 40 ? 16 : Math.abs(dx) > 4 || t instanceof Enemy ? (dx > 0 ? 8 : 4) : 0;
			long life = h.getLife();
			// Press, tick and release, so each key is held for exactly one tick.
			root.handleKey(1, key);
			Emulator.tick(root, 1);
			root.handleKey(0, key);
			Set<String> shots = new HashSet<String>(), foes = new HashSet<String>();
			for (int j = 0; j < s.entityLayer.childCount(); j++)
			{
				Widget w = s.entityLayer.getChild(j);
				(w instanceof Enemy ? foes : w instanceof AttackEffect && w != h ? shots : new HashSet<String>()).add("hit by " + name(w));
			}
			if (h.getLife() < life)
			{
				// When life dropped, the shots are blamed if there were any, else every foe.
				seen.addAll(shots.isEmpty() ? foes : shots);
			}
			// A root offset other than zero is recorded as a shake.
			if (root.getTop() != 0)
			{
				seen.add("shake");
			}
		}
		return seen;
	}

	private static String name(Widget w)
	{
		// A foe's name carries its sequence, e.g. "Enemy4".
		return w.getClass().getSimpleName() + (w instanceof Enemy ? ((Enemy) w).getSequence() : "");
	}

	static long count(Set<Object> seen, Class<?> c)
	{
		// Compares classes exactly, so subclasses of c are not counted.
		return seen.stream().filter(o -> o.getClass() == c).count();
	}

	@Test
	public void towerFloorFromTheMapAndBack()
	{
		Player.unlock(4);
		Player.setFloor(25);
		root.addChild(new GameRootPanel());
		// The map's cursor down to the tower, which opens.
		for (int k : new int[] {2, 2, 16})
		{
			Emulator.press(root, k);
		}
		Emulator.tick(root, 5);
		// Floors 0 (clamped), 10, 20, 21, 22, 25 (clamped), 15, 14, 13, 3; confirm.
		for (int k : new int[] {4, 131072, 2, 8, 32768, 2, 1, 4, 8192, 2048, 16})
		{
			Emulator.press(root, k);
		}
		Emulator.tick(root, 3);
		Stage s = (Stage) root.lastChild();
		assertEquals("第4层", s.titleLabel.getText());
		assertTrue(s.getHero() instanceof Mage && s.getHero().getParent() == s.entityLayer);
		assertTrue(s.lastChild() instanceof HeroPointBar2);
		Vector foes = s.getEnemies();
		assertEquals(4, foes.size());
		for (int i = 0; i < 4; i++)
		{
			// All four foes share one map object.
			assertSame(((Enemy) foes.elementAt(0)).getMap(), ((Enemy) foes.elementAt(i)).getMap());
		}
		// The first foe appears after 9 ticks and each other one 8 ticks later, each with a spawn
		// effect on top of the front layer.
		for (int n = 1; n <= 4; n++)
		{
			Emulator.tick(root, n == 1 ? 9 : 8);
			int shown = 0;
			for (int i = 0; i < 4; i++)
			{
				shown += ((Enemy) foes.elementAt(i)).isWaiting() ? 0 : 1;
			}
			assertEquals(n, shown);
			assertTrue(s.frontLayer.lastChild() instanceof MonsterSpawnEffect);
		}
		// The tile panel scrolls so that the hero stays at x 120.
		assertEquals(120 - s.getHero().getLeft(), s.tilePanel.getLeft());
		Emulator.press(root, 64);
		Emulator.tick(root, 1);
		assertTrue(root.lastChild() instanceof LevelSelect);
		Emulator.press(root, 64);
		Emulator.tick(root, 5);
		assertTrue(root.lastChild() instanceof GameRootPanel);
	}

	@Test
	public void clearedFloorPaysAndItsGateLeadsToTheNext()
	{
		// Level 5 with 495 exp; clearing the floor must reach level 6 and leave 2 skill points.
		Player.setLevel(5);
		Player.setExp(495);
		Stage s = new Stage(0);
		root.addChild(s);
		Set<Object> seen = play(root, s, 2000, true);
		assertTrue(seen.contains("Enemy4") && seen.contains("JbEffect") && seen.contains("LevelUpEffect") && seen.contains("SpecialWidget"));
		assertTrue(Player.getGold() >= 40);
		assertEquals(seen.contains("ItemDrop"), !Player.getBagItem(0, 0).isEmpty());
		assertEquals(6, Player.getLevel());
		assertEquals(2, Player.getSkillPoints());
		assertEquals("第2层", s.titleLabel.getText());
		assertEquals(1, Player.getMaxFloor());
		Emulator.tick(root, 25);
		assertTrue(s.frontLayer.lastChild() instanceof MonsterSpawnEffect);
		assertEquals(4, s.getEnemies().size());
		Emulator.press(root, 64);
		Emulator.tick(root, 1);
		Player.reset();
		Player.load();
		// The reached floor survives the reset and load.
		assertEquals(1, Player.getMaxFloor());
		// The top floor, cleared, raises no gate.
		root.addChild(s = new Stage(180));
		for (Object e : s.getEnemies())
		{
			((Enemy) e).setAlive(false);
		}
		Emulator.tick(root, 3);
		assertNull(s.entityLayer.findSpecial());
		// An ItemList's left is its first constructor argument.
		assertEquals(5, new ItemList(5, 0, 10, 10).getLeft());
	}

	@Test
	public void hitsMissOrTakeAttackLessDefenseAndDeathLeavesTheFloor()
	{
		Player.setEquipped(0, new Item(0));
		Stage s = new Stage(0);
		root.addChild(s);
		Hero h = s.getHero();
		Enemy e = (Enemy) s.getEnemies().elementAt(0);
		e.setStats(1, 0, 20000, 100000000L);
		h.tryHit(h.createHitBox(e.getLeft(), e.getTop(), 20, 8, 8, 20, 100000, 0, 0, 0, 0), e);
		// This first hit leaves the foe's life unchanged and adds no text.
		assertTrue(e.getLife() == 100000000L && s.frontLayer.childCount() == 0);
		Emulator.tick(root, 40);
		// Attack 10 and the weapon's, less defense 2.
		long a = 80000 + Player.getEquipped(0).getAttackValue();
		// Disabled, then enabled again: the hero hits once more.
		h.setEnabled(false);
		h.setEnabled(true);
		int misses = 0;
		// Each of 300 hits must either miss (d is 0) or land within a tenth of a, and each one
		// adds exactly one child to the front layer.
		for (int i = 0; i < 300; i++)
		{
			long life = e.getLife();
			int texts = s.frontLayer.childCount();
			h.tryHit(h.createHitBox(e.getLeft(), e.getTop(), 20, 8, 8, 20, h.calcDamage(100), 0, 0, 0, 0), e);
			long d = life - e.getLife();
			misses += d == 0 ? 1 : 0;
			assertTrue(d == 0 || Math.abs(d - a) <= a / 10);
			assertEquals(texts + 1, s.frontLayer.childCount());
		}
		// Misses must occur, but fewer than 50 of the 300 hits.
		assertTrue(misses > 0 && misses < 50);
		// At least one point; then death closes the floor.
		HitBox weak = new HitBox(e, h.getLeft(), h.getTop(), 20, 8, 8, 20, 10000, 0, 0, 0, 0, 0, 0, 0, 0, 0);
		// Retries until a hit lands; the hit then takes exactly 10000.
		while (h.getLife() == h.getMaxPoints())
		{
			e.tryHit(weak, h);
		}
		assertEquals(h.getMaxPoints() - 10000, h.getLife());
		// 1L << 40 is far above the hero's life; the loop retries until life reaches 0.
		HitBox deadly = new HitBox(e, h.getLeft(), h.getTop(), 20, 8, 8, 20, 1L << 40, 0, 0, 0, 0, 0, 0, 0, 0, 0);
		while (h.getLife() > 0)
		{
			e.tryHit(deadly, h);
		}
		// A dead hero has sequence 4, and 8 ticks later the stage has left the root.
		assertEquals(4, h.getSequence());
		Emulator.tick(root, 8);
		assertNull(root.lastChild());
	}

	@Test
	public void itemDropLandsAndGoesToTheBagUnlessItIsFull()
	{
		Stage s = new Stage(0);
		root.addChild(s);
		// Picked up at its corner plus 8, where the hero stands.
		Point p = new Point(s.getHero().getLeft() - 8, s.getHero().getTop() - 8);
		Item item = Item.rollDrop(1, 0, 0);
		s.entityLayer.addChild(new ItemDrop(s, new RangePair(item, p, p)));
		Emulator.tick(root, 2);
		// After 2 ticks the drop has not been picked up yet.
		assertTrue(Player.getBagItem(0, 0).isEmpty());
		Emulator.tick(root, 20);
		// Twenty ticks later the same item object sits in bag slot 0.
		assertSame(item, Player.getBagItem(0, 0));
		// Fills the bag until addItem refuses.
		while (Player.addItem(new Item(0)))
		{
		}
		ItemDrop d = new ItemDrop(s, new RangePair(item, p, p));
		s.entityLayer.addChild(d);
		Emulator.tick(root, 20);
		// With the bag full the drop stays alive and shows a floating text.
		assertTrue(d.isAlive() && s.frontLayer.lastChild() instanceof FloatingText);
		// A foe pushed past the layer's edge drops its coin inside.
		Enemy e = (Enemy) s.getEnemies().elementAt(0);
		// The foe moves to left -30, yet its coin must appear at left 0.
		e.moveTo(-30, e.getTop());
		e.onDeath();
		int coins = 0;
		for (int i = 0; i < s.entityLayer.childCount(); i++)
		{
			Widget w = s.entityLayer.getChild(i);
			coins += w instanceof JbEffect && w.getLeft() == 0 ? 1 : 0;
		}
		assertEquals(1, coins);
	}
}
