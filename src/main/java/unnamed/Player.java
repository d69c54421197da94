/*
 * Holds the whole game state in static fields that every screen reads without an instance. reset
 * builds a new game, save writes the fields in a fixed order into one record, and load reads them
 * back in that same order. Most setters store the value as given, while addItem, setHotkey,
 * setFloor and unlock keep rules of their own.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import javax.microedition.rms.RecordStore;

// The saved game state: gold, items, skills, hotkeys, potions, floors, level and story progress
public final class Player
{
	private static int gold;
	/**
	 * Four bags of 16 slots always exist. bagCount says how many of them addItem may fill, while
	 * save and load always cover all four.
	 */
	private static Item[][] bags = new Item[4][];
	private static int bagCount;
	private static Item[] equipped;
	private static Item[] stored;
	private static Skill[] skills = new Skill[10];
	private static int skillPoints;
	// Skill id on each hotkey, -1 for none
	private static int[] hotkeys = new int[4];
	private static int potions;
	// Floor indexes: 0 is 第1层
	private static int floor, maxFloor;
	private static int level, exp;
	private static int progress;
	private static Attributes attributes;
	// The item screen now open
	private static ItemScreen inventory;

	/**
	 * Runs reset when the class is first used, so the arrays already hold empty items and skills
	 * before any getter runs.
	 */
	static
	{
		reset();
	}

	// Back to a new game
	public static void reset()
	{
		gold = 0;
		for (int b = 0; b < 4; b++)
			bags[b] = emptyItems(16);
		bagCount = 4;
		equipped = emptyItems(5);
		stored = emptyItems(16);
		for (int i = 0; i < 10; i++)
			skills[i] = new Skill(i);
		skillPoints = 1;
		for (int i = 0; i < 4; i++)
			hotkeys[i] = -1;
		potions = 5;
		floor = maxFloor = 0;
		level = 1;
		exp = 0;
		progress = 0;
		attributes = new Attributes();
		inventory = null;
	}

	private static Item[] emptyItems(int n)
	{
		Item[] items = new Item[n];
		// Each slot gets its own empty Item rather than null, so callers can test isEmpty without
		// a null check.
		for (int i = 0; i < n; i++)
			items[i] = new Item();
		return items;
	}

	public static int getGold()
	{
		return gold;
	}

	public static void setGold(int value)
	{
		gold = value;
	}

	public static Item getBagItem(int bag, int slot)
	{
		return bags[bag][slot];
	}

	public static void setBagItem(int bag, int slot, Item item)
	{
		bags[bag][slot] = item;
	}

	public static int getBagCount()
	{
		return bagCount;
	}

	// Puts the item in the first empty slot of the owned bags; false when they are full
	public static boolean addItem(Item item)
	{
		// Scans bag by bag and slot 0 to 15, so the item lands in the lowest free slot of the
		// lowest owned bag. Its template is marked discovered only when it is placed.
		for (int b = 0; b < bagCount; b++)
			for (int i = 0; i < 16; i++)
				if (bags[b][i].isEmpty())
				{
					bags[b][i] = item;
					attributes.discover(item.getTemplateIndex());
					return true;
				}
		return false;
	}

	public static Item getEquipped(int type)
	{
		return equipped[type];
	}

	public static void setEquipped(int type, Item item)
	{
		equipped[type] = item;
	}

	public static Item getStoredItem(int i)
	{
		return stored[i];
	}

	public static void setStoredItem(int i, Item item)
	{
		stored[i] = item;
	}

	public static Skill getSkill(int i)
	{
		return skills[i];
	}

	public static int getSkillPoints()
	{
		return skillPoints;
	}

	public static void setSkillPoints(int points)
	{
		skillPoints = points;
	}

	public static Skill getHotkeySkill(int slot)
	{
		// Slots hold skill ids, not indexes: id 26 maps to skills[6]. A negative slot gives
		// Skill.EMPTY.
		return hotkeys[slot] < 0 ? Skill.EMPTY : skills[hotkeys[slot] - 20];
	}

	// A skill sits on one slot at most, so it leaves any other slot
	public static void setHotkey(int slot, Skill s)
	{
		// Clearing happens before the slot is set, so a skill moved from slot 0 to slot 2 leaves
		// slot 0 at -1. Setting Skill.EMPTY, id -1, only stores -1, which frees the slot.
		for (int i = 0; i < 4; i++)
			if (hotkeys[i] == s.getId())
				hotkeys[i] = -1;
		hotkeys[slot] = s.getId();
	}

	public static int getHotkeyIndex(Skill s)
	{
		// The id check keeps Skill.EMPTY from matching a free slot, which also holds -1.
		for (int i = 0; i < 4; i++)
			if (s.getId() >= 0 && hotkeys[i] == s.getId())
				return i;
		return -1;
	}

	public static int getPotionCount()
	{
		return potions;
	}

	public static void setPotionCount(int count)
	{
		potions = count;
	}

	public static int getPotionCapacity()
	{
		return 10;
	}

	public static int getFloor()
	{
		return floor;
	}

	public static void setFloor(int f)
	{
		floor = f;
		// maxFloor only rises, so going back to a lower floor keeps the best floor reached.
		if (f > maxFloor)
			maxFloor = f;
	}

	public static int getMaxFloor()
	{
		return maxFloor;
	}

	public static int getLevel()
	{
		return level;
	}

	public static void setLevel(int value)
	{
		level = value;
	}

	public static int getExp()
	{
		return exp;
	}

	public static void setExp(int value)
	{
		exp = value;
	}

	public static int getProgress()
	{
		return progress;
	}

	public static void unlock(int n)
	{
		// Progress never goes down: unlock(2) after progress 3 leaves it at 3.
		if (n > progress)
			progress = n;
	}

	public static int getItemGroup()
	{
		return 0;
	}

	// True while the equipped items form a set
	public static boolean hasDropBonus()
	{
		return Item.findMatchingSet(equipped) >= 0;
	}

	public static Attributes getAttributes()
	{
		return attributes;
	}

	public static Hero getHero()
	{
		return Hero.getCurrent();
	}

	public static ItemScreen getInventory()
	{
		return inventory;
	}

	public static void setInventory(ItemScreen screen)
	{
		inventory = screen;
	}

	public static void clearTemp()
	{
		inventory = null;
	}

	// Writes everything to record 1 of the record store "save"
	public static void save()
	{
		RecordStore store = null;
		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			// The order and sizes of these writes are the save format, and load must read the same
			// fields in the same order.
			out.writeInt(gold);
			out.writeByte(bagCount);
			for (int b = 0; b < 4; b++)
				writeItems(out, bags[b]);
			writeItems(out, equipped);
			writeItems(out, stored);
			for (int i = 0; i < 10; i++)
				out.writeByte(skills[i].getLevel());
			out.writeInt(skillPoints);
			for (int i = 0; i < 4; i++)
				out.writeByte(hotkeys[i]);
			out.writeInt(potions);
			out.writeInt(floor);
			out.writeInt(maxFloor);
			out.writeInt(level);
			out.writeInt(exp);
			out.writeInt(progress);
			attributes.writeTo(out);
			byte[] data = bytes.toByteArray();
			// A new store gives its first record id 1, so every later save overwrites record 1.
			store = RecordStore.openRecordStore("save", true);
			if (store.getNumRecords() == 0)
				store.addRecord(data, 0, data.length);
			else
				store.setRecord(1, data, 0, data.length);
		}
		catch (Exception e)
		{
		}
		// Errors while writing are swallowed, and the store is still closed here whenever it was
		// opened.
		close(store);
	}

	// Reads the save back; does nothing when there is none
	public static void load()
	{
		RecordStore store = null;
		try
		{
			// Opening without create throws when no save exists. Because no field has been touched
			// yet at that point, the current state stays as it was.
			store = RecordStore.openRecordStore("save", false);
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
			gold = in.readInt();
			bagCount = in.readByte();
			for (int b = 0; b < 4; b++)
				readItems(in, bags[b]);
			readItems(in, equipped);
			readItems(in, stored);
			for (int i = 0; i < 10; i++)
				skills[i].setLevel(in.readByte());
			skillPoints = in.readInt();
			for (int i = 0; i < 4; i++)
				hotkeys[i] = in.readByte();
			potions = in.readInt();
			floor = in.readInt();
			maxFloor = in.readInt();
			level = in.readInt();
			exp = in.readInt();
			progress = in.readInt();
			attributes.readFrom(in);
		}
		catch (Exception e)
		{
		}
		close(store);
	}

	/**
	 * store is null when opening failed. Errors while closing are ignored.
	 */
	private static void close(RecordStore store)
	{
		try
		{
			if (store != null)
				store.closeRecordStore();
		}
		catch (Exception e)
		{
		}
	}

	private static void writeItems(DataOutputStream out, Item[] items)
		throws IOException
	{
		for (int i = 0; i < items.length; i++)
			items[i].writeTo(out);
	}

	private static void readItems(DataInputStream in, Item[] items)
		throws IOException
	{
		for (int i = 0; i < items.length; i++)
		{
			// Each slot gets a fresh Item filled from the stream, which replaces the object that
			// was there.
			items[i] = new Item();
			items[i].readFrom(in);
		}
	}
}
