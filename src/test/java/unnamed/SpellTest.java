/*
 * Plays floors with skills on an emulated root. It learns skills and sets hotkeys through the
 * menus, casts with key codes, and counts the effect classes that TowerTest.play reports. enter()
 * adds Stage 0, runs 40 frames and gives each enemy stats that make it harmless and hard to kill.
 * place() stands the first four enemies in front of and behind the hero, so every cast has
 * targets; a lower sum of their life shows that a hit landed. Other tests cover the shield
 * passive, the attack and walking passives, the refusal when MP is short, affixes on equipped
 * items, and the skill menu's commands.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Set;

import org.junit.Before;
import org.junit.Test;

public class SpellTest
{
	private StepCounter root;
	private Stage s;

	@Before
	public void setUp() throws Exception
	{
		root = Emulator.start();
	}

	// A floor whose foes have appeared, have no attack and do not die.
	private Hero enter()
	{
		root.addChild(s = new Stage(0));
		Emulator.tick(root, 40);
		for (Object e : s.getEnemies())
		{
			((Enemy) e).setStats(1, 0, 0, 100000000L);
		}
		return s.getHero();
	}

	// Puts two foes 40 px before the hero and two 60 px behind it; returns their life.
	private long place()
	{
		Hero h = s.getHero();
		long life = 0;
		for (int i = 0; i < 4; i++)
		{
			Enemy e = (Enemy) s.getEnemies().elementAt(i);
			// i & 1 puts enemies 0 and 2 at hero + 40, and enemies 1 and 3 at hero + 40 - 100,
			// which is hero - 60.
			e.moveTo(h.getLeft() + 40 - 100 * (i & 1), h.getTop());
			life += e.getLife();
		}
		return life;
	}

	@Test
	public void skillLearnedInTheMenuIsCastWithItsHotkey()
	{
		Player.unlock(4);
		root.addChild(new GameRootPanel());
		// 技能, slot 0: 学习, then 快捷键 #键.
		for (int k : new int[] {2, 16, 16, 2, 16, 16, 16, 2, 16})
		{
			Emulator.press(root, k);
		}
		assertEquals(1, Player.getSkill(0).getLevel());
		assertEquals(0, Player.getSkillPoints());
		assertSame(Player.getSkill(0), Player.getHotkeySkill(1));
		// Child 4 of the top panel holds the hotkey cells, and cell 1 must now show skill 0.
		assertSame(Player.getSkill(0), ((ItemCell) ((WidgetGroup) ((WidgetGroup) root.lastChild()).getChild(4)).getChild(1)).getContent());
		// Saved at once: a restart from here keeps them.
		Player.reset();
		Player.load();
		assertEquals(1, Player.getSkill(0).getLevel());
		assertEquals(1, Player.getHotkeyIndex(Player.getSkill(0)));
		Hero h = enter();
		long life = place(), mp = h.getMp();
		// 1048576 casts the skill bound to hotkey 1; the press starts the cast and the release
		// follows.
		root.handleKey(1, 1048576);
		root.handleKey(0, 1048576);
		assertEquals(5, h.getSequence());
		// At level 1, skill 0 costs 40000, which is 4 MP on the 10000-per-point scale that
		// SkillDetail divides by.
		assertEquals(mp - 40000, h.getMp());
		// A level-up keeps the spell going.
		h.gainExp(100);
		assertEquals(2, Player.getLevel());
		assertEquals(5, h.getSequence());
		Set<Object> seen = TowerTest.play(root, s, 40, false);
		// 40 frames of play must show six BoltEffect objects and lower the placed foes' life.
		assertEquals(6, TowerTest.count(seen, BoltEffect.class));
		assertTrue(place() < life);
	}

	// Casts skill i from hotkey 9 and returns what the floor showed meanwhile.
	private Set<Object> cast(Hero h, int i)
	{
		// Each cast sets the skill to level 1 and binds it to hotkey 0 in place of the previous
		// one, so one floor can try several skills in turn.
		Player.getSkill(i).setLevel(1);
		Player.setHotkey(0, Player.getSkill(i));
		long life = place(), mp = h.getMp();
		root.handleKey(1, 262144);
		root.handleKey(0, 262144);
		assertEquals(mp - Player.getSkill(i).getMpCost(), h.getMp());
		// 80 frames give the effects time to land before the foes' life is summed again.
		Set<Object> seen = TowerTest.play(root, s, 80, false);
		assertTrue(place() < life);
		return seen;
	}

	@Test
	public void eachSpellHitsThroughItsEffects()
	{
		Player.setLevel(40);
		Hero h = enter();
		Set<Object> seen = cast(h, 1);
		assertTrue(TowerTest.count(seen, Fireball.class) == 24 && seen.contains("shake"));
		assertEquals(5, TowerTest.count(cast(h, 4), LineBurst.class));
		assertEquals(6, TowerTest.count(cast(h, 5), ScatterBurst.class));
		assertEquals(3, TowerTest.count(cast(h, 6), OrbitEffect.class));
		assertEquals(1, TowerTest.count(cast(h, 8), AuraEffect.class));
		seen = cast(h, 9);
		assertEquals(8, TowerTest.count(seen, FallingStrike.class));
		assertEquals(8, TowerTest.count(seen, MaxBurst.class));
		assertEquals(8, TowerTest.count(seen, BossZoneEffect.class));
		// At hero level 40, skill 9 makes 8 each of FallingStrike, MaxBurst and BossZoneEffect,
		// and 128 EffectSprite objects, which is 16 per strike.
		assertTrue(TowerTest.count(seen, EffectSprite.class) == 128 && seen.contains("shake"));
	}

	@Test
	public void shieldPassivesAndShortMana()
	{
		Player.setLevel(10);
		Player.getSkill(7).setLevel(1);
		Player.setHotkey(2, Player.getSkill(7));
		Hero h = enter();
		Enemy e = (Enemy) s.getEnemies().elementAt(0);
		long mp = h.getMp(), life = h.getLife();
		// 50 points less 11 of defense, less 30% that costs 60% of it in MP.
		h.calcDamage(e, new HitBox(e, 0, 0, 0, 0, 0, 0, 500000, 0, 0, 0, 0, 0, 0, 0, 0, 0));
		assertTrue(life - h.getLife() <= 300300 && mp - h.getMp() >= 210000);
		long power = h.getAttackPower();
		Player.getSkill(2).setLevel(1);
		// Skill 2 at level 1 adds 5% with integer division: for example, 1000 becomes 1050.
		assertEquals(power * 105 / 100, h.getAttackPower());
		int[] walked = new int[2];
		// Walks left for 20 frames with skill 3 at level 0 and then at level 1; the distance must
		// grow with the level.
		for (int i = 0; i < 2; i++)
		{
			Player.getSkill(3).setLevel(i);
			int x = h.getLeft();
			root.handleKey(1, 4);
			Emulator.tick(root, 20);
			root.handleKey(0, 4);
			walked[i] = x - h.getLeft();
		}
		assertTrue(walked[1] > walked[0]);
		Player.getSkill(9).setLevel(1);
		Player.setHotkey(0, Player.getSkill(9));
		// 29 MP is short of the 30 skill 29 costs: 魔法不足.
		h.consumeMp(h.getMp() - 290000);
		// The shortage message goes to frontLayer, so its child count is read before the key
		// press.
		int texts = s.frontLayer.childCount();
		root.handleKey(1, 262144);
		assertTrue(h.getSequence() != 11 && h.getMp() == 290000 && s.frontLayer.childCount() == texts + 1);
	}

	@Test
	public void equippedAffixesChangeTheHero()
	{
		Hero h = enter();
		long life = h.getMaxPoints(), attack = h.attack;
		// The floor is removed before the items are equipped, so that the next enter() builds a
		// new hero with them.
		root.removeChild(s);
		// Rules 0 攻击 +100%, 4 暴击 100%, 3 耗魔 -50% on the weapon; 18 回血 +5 and 13 生命 +15 on the hat.
		Item weapon = new Item(0), hat = new Item(1);
		weapon.getSlot(0).assign(new Affix((byte) 0, 10000));
		weapon.getSlot(1).assign(new Affix((byte) 4, 10000));
		weapon.getSlot(2).assign(new Affix((byte) 3, 5000));
		hat.getSlot(0).assign(new Affix((byte) 18, 5));
		hat.getSlot(1).assign(new Affix((byte) 13, 15));
		Player.setEquipped(0, weapon);
		Player.setEquipped(1, hat);
		h = enter();
		// 生命 +15 adds 15 × 10000 = 150000 to max points, and 攻击 +100% doubles the weapon's share
		// of attack: twice its attack value.
		assertEquals(life + 150000, h.getMaxPoints());
		assertEquals(attack + 2 * weapon.getAttackValue(), h.attack);
		Player.getSkill(0).setLevel(1);
		Player.setHotkey(0, Player.getSkill(0));
		long mp = h.getMp();
		root.handleKey(1, 262144);
		// 耗魔 -50% halves the MP cost of the cast.
		assertEquals(mp - Player.getSkill(0).getMpCost() / 2, h.getMp());
		Enemy e = (Enemy) s.getEnemies().elementAt(0);
		long before = e.getLife();
		// Hits are repeated until one lands. With 暴击 at 100%, a 10-point hit (100000) must take at
		// least 18 points (180000).
		while (e.getLife() == before)
		{
			h.tryHit(h.createHitBox(e.getLeft(), e.getTop(), 20, 8, 8, 20, 100000, 0, 0, 0, 0), e);
		}
		assertTrue(before - e.getLife() >= 180000);
		h.calcDamage(e, new HitBox(e, 0, 0, 0, 0, 0, 0, 500000, 0, 0, 0, 0, 0, 0, 0, 0, 0));
		for (Object foe : s.getEnemies())
		{
			((Enemy) foe).setAlive(false);
		}
		// With no foes left, 16 frames of 回血 +5 must add exactly 5 points, that is 50000.
		life = h.getLife();
		Emulator.tick(root, 16);
		assertEquals(life + 50000, h.getLife());
	}

	@Test
	public void menuTakesOffUpgradesAndRefusesWithoutPoints()
	{
		Player.getSkill(0).setLevel(1);
		Player.setHotkey(3, Player.getSkill(0));
		root.addChild(new InventoryMenu());
		Emulator.tick(root, 1);
		// The hotkey cell row is read before the keys, so cell 3 can be checked afterwards.
		WidgetGroup keys = (WidgetGroup) ((WidgetGroup) root.lastChild()).getChild(4);
		// Slot 0: 卸下, then 升级 (the third command once off its key); slot 1: 学习.
		for (int k : new int[] {16, 16, 16, 2, 2, 16, 2, 16, 2, 16})
		{
			Emulator.press(root, k);
		}
		assertEquals(-1, Player.getHotkeyIndex(Player.getSkill(0)));
		assertSame(Skill.EMPTY, ((ItemCell) keys.getChild(3)).getContent());
		assertEquals(2, Player.getSkill(0).getLevel());
		assertEquals(0, Player.getSkill(1).getLevel());
		assertEquals(0, Player.getSkillPoints());
		// The refused 学习, with no points left, shows a Toast.
		assertTrue(root.lastChild() instanceof Toast);
	}
}
