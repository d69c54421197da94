/*
 * Models one piece of equipment as an index into ItemTable.templates plus its own state: a rolled
 * base stat, an enhancement level, three affix slots, an identified flag and four hidden attribute
 * bytes. Template indices come in blocks of 180 per group. Offsets 0–134 are ordinary gear whose
 * slots are filled at random, and offsets 135–179 are special items whose first slot the
 * constructor fixes. Static factories choose templates by type, level band, class or category,
 * then fill slots from a pool filtered by level and type, pruning conflicting affixes after each
 * pick. tierIndex is derived state, rebuilt by refreshSlotCount after slot changes, loading or
 * copying, and it drives the colors and frames the drawing methods use.
 */
package unnamed;

import dkii.Persistable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public final class Item implements Persistable
{
  /**
   * Holds template index -1, so isEmpty is true and getType returns -1. It is one shared instance,
   * so copyFrom, readFrom or destroy called on it change it for every holder.
   */
  public static final Item EMPTY = new Item();
  /**
   * Enhancement success chance per level, indexed by enhanceLevel. The 21 entries cap enhance at
   * level 20, whose value is 0; level 10, for example, gives 7500.
   */
  public static final short[] successRates;
  /**
   * One bit per item type 0–4, tested against ItemTable.affixRules[].slotMask in listAffixes; type
   * 2, for example, gives mask 4.
   */
  private static byte[] typeMasks;
  /**
   * Five entries, one per category index returned by getCategoryIndex.
   */
  public static final String[] categoryNames;
  /**
   * Stat label per item type: index 0 labels the attack stat, and indices 1–4 share one label for
   * the defensive types.
   */
  private static String[] statNames;
  /**
   * Four entries, paired by index with randomStats.
   */
  public static final String[] attributeNames;
  /**
   * Indexed by tierIndex, which refreshSlotCount keeps in 0–4; drawFullInfo also uses index 4
   * directly for special items.
   */
  public static final int[] tierColors;
  public static final int[] tierOutlineColors;

  /**
   * Position in ItemTable.templates, or -1 for an empty item; templateIndex % 180 decides between
   * ordinary handling (below 135) and special handling (135 and up).
   */
  private short templateIndex;
  /**
   * Rolled once in the constructor from the template's baseStat and statStep; getStatValue adds
   * statStep per enhancement level on top of it.
   */
  private short baseStat;

  private byte enhanceLevel;

  /**
   * Holds three Affix objects once constructed; an Affix whose isEmpty is true counts as an open
   * slot.
   */
  private Affix[] slots;
  /**
   * Derived and not serialized: the number of filled slots (0–3) for ordinary items, or 4 for
   * special items.
   */
  private byte tierIndex;

  private boolean identified;
  /**
   * Four hidden attributes; getAttribute hides them until identify has run.
   */
  private byte[] randomStats;

  /**
   * Scans every template across all groups and keeps those whose kind's slotType equals type; each
   * match is a new Item, so each rolls its own baseStat.
   */
  public static final Vector listByType(int type)
  {
    Vector items = new Vector();
    for (int i = 0; i < ItemTable.templates.length; i++)
      if (ItemTable.kinds[ItemTable.templates[i].kind].slotType == type)
        items.addElement(new Item(i));
    return items;
  }

  /**
   * Only the first 135 offsets of the group's block, the ordinary gear, are scanned. Both level
   * bounds are inclusive, and the kind's requiredClass must match exactly; group 1, for example,
   * scans templates 180–314.
   */
  public static final Vector listInRange(int minLevel, int maxLevel, int requiredClass, int group)
  {
    Vector items = new Vector();
    int i = 180 * group;
    int j = i + 135;
    for (int k = i; k < j; k++)
      if ((ItemTable.kinds[ItemTable.templates[k].kind].requiredClass == requiredClass) && (ItemTable.templates[k].level >= minLevel) && (ItemTable.templates[k].level <= maxLevel))
        items.addElement(new Item(k));
    return items;
  }

  /**
   * Scans the same ordinary range as listInRange, but keeps templates whose ItemTable.levelBands
   * entry contains level, inclusive at both ends.
   */
  private static Vector listByLevelBand(int level, int group)
  {
    Vector items = new Vector();
    int i = 180 * group;
    int j = i + 135;
    for (int k = i; k < j; k++)
      if ((level >= ItemTable.levelBands[ItemTable.templates[k].levelBand].minLevel) && (level <= ItemTable.levelBands[ItemTable.templates[k].levelBand].maxLevel))
        items.addElement(new Item(k));
    return items;
  }

  /**
   * Only rule ids 0–62 are candidates, so the ids 63 and up that the constructor puts in slot 0
   * are never rolled. A rule qualifies when level reaches its minLevel and its slotMask shares a
   * bit with the type mask. Each call returns a new Vector, which the rollers shrink while pruning
   * conflicts.
   */
  private static Vector listAffixes(int level, byte mask)
  {
    Vector affixes = new Vector();
    for (int i = 0; i < 63; i++)
      if ((level >= ItemTable.affixRules[i].minLevel) && ((ItemTable.affixRules[i].slotMask & mask) != 0))
        affixes.addElement(Affix.forId(i));
    return affixes;
  }

  /**
   * Builds a treasure offer from the group's two special blocks: i steps through the block at 135
   * in sixes, and j through the block at 153 in nines. Items i and j are always included, and each
   * of player attributes 19–23 above zero adds its own fixed extra offsets. Example: group 0,
   * index 1, with only attribute 20 set, gives templates 141, 162, 143 and 166.
   */
  public static final Vector listTreasures(int group, int index)
  {
    int i = 180 * group + 135 + 6 * index;
    int j = 180 * group + 153 + 9 * index;
    Vector items = new Vector();
    items.addElement(new Item(i));
    items.addElement(new Item(j));
    Attributes attributes = Player.getAttributes();
    if (attributes.getValue(19) > 0)
    {
      items.addElement(new Item(i + 1));
      items.addElement(new Item(j + 1));
      items.addElement(new Item(j + 3));
    }
    if (attributes.getValue(20) > 0)
    {
      items.addElement(new Item(i + 2));
      items.addElement(new Item(j + 4));
    }
    if (attributes.getValue(21) > 0)
    {
      items.addElement(new Item(i + 3));
      items.addElement(new Item(j + 2));
      items.addElement(new Item(j + 5));
    }
    if (attributes.getValue(22) > 0)
    {
      items.addElement(new Item(i + 4));
      items.addElement(new Item(j + 7));
      items.addElement(new Item(j + 8));
    }
    if (attributes.getValue(23) > 0)
    {
      items.addElement(new Item(i + 5));
      items.addElement(new Item(j + 6));
    }
    return items;
  }

  /**
   * The template is index plus group*180. All three slots are filled from the pool for the
   * template's own level and type, with no chance roll.
   */
  public static Item randomEquipment(int index, int group)
  {
    Item item = new Item(index + group * 180);
    Vector affixes = listAffixes(item.getLevel(), typeMasks[item.getType()]);
    for (int i = 0; i < 3; i++)
    {
      Affix picked = (Affix)affixes.elementAt(RandomUtil.nextInt(affixes.size()));
      item.slots[i].assign(picked);
      byte id = item.slots[i].getId();
      // Removing an element shifts the rest left, so j-- makes the next pass recheck the same
      // position; without it, the affix right after a removed one would be skipped. Every affix
      // that conflicts with the chosen id leaves the pool, so later slots cannot receive it.
      for (int j = 0; j < affixes.size(); j++)
      {
        Affix other = (Affix)affixes.elementAt(j);
        if (other.conflictsWith(id))
        {
          affixes.removeElementAt(j);
          j--;
        }
      }
    }
    // The slots changed after the constructor set tierIndex, so it is recounted here; three filled
    // slots give tier 3.
    item.refreshSlotCount();
    return item;
  }

  /**
   * Uses template 9*index with no group offset, so index 3 gives template 27. It fills exactly two
   * slots the way randomEquipment does and leaves the third empty.
   */
  public static Item randomBasicEquipment(int index)
  {
    Item item = new Item(9 * index);
    Vector affixes = listAffixes(item.getLevel(), typeMasks[item.getType()]);
    for (int i = 0; i < 2; i++)
    {
      Affix picked = (Affix)affixes.elementAt(RandomUtil.nextInt(affixes.size()));
      item.slots[i].assign(picked);
      byte id = item.slots[i].getId();
      for (int j = 0; j < affixes.size(); j++)
      {
        Affix other = (Affix)affixes.elementAt(j);
        if (other.conflictsWith(id))
        {
          affixes.removeElementAt(j);
          j--;
        }
      }
    }
    item.refreshSlotCount();
    return item;
  }

  /**
   * Returns null when no ordinary template of the group has a level band containing level. The
   * affix pool is built for the requested level, not for the template's own level.
   */
  public static Item rollDrop(int level, int luck, int group)
  {
    Vector candidates = listByLevelBand(level, group);
    if (candidates.size() > 0)
    {
      Item item = (Item)candidates.elementAt(RandomUtil.nextInt(candidates.size()));
      Vector affixes = listAffixes(level, typeMasks[item.getType()]);
      // Per-slot threshold compared with a RandomUtil.nextInt(10000) roll. Luck enters through
      // RandomUtil.scaleInt with 2500 as its third argument, and the drop bonus adds a flat 2500
      // on top.
      int chance = RandomUtil.scaleInt(10000 + luck, 10000, 2500) + (Player.hasDropBonus() ? 2500 : 0);
      // Each slot rolls on its own and in order, so an early slot can stay empty while a later one
      // fills; the tier counts filled slots wherever they sit.
      for (int j = 0; j < item.slots.length; j++)
        if ((affixes.size() > 0) && (RandomUtil.nextInt(10000) < chance))
        {
          Affix picked = (Affix)affixes.elementAt(RandomUtil.nextInt(affixes.size()));
          item.slots[j].assign(picked);
          byte id = item.slots[j].getId();
          for (int k = 0; k < affixes.size(); k++)
          {
            Affix other = (Affix)affixes.elementAt(k);
            if (other.conflictsWith(id))
            {
              affixes.removeElementAt(k);
              k--;
            }
          }
        }
      item.refreshSlotCount();
      return item;
    }
    return null;
  }

  /**
   * Runs the same steps and the same chance formula as rollDrop, so equal arguments draw from the
   * same candidates and the same pool.
   */
  public static Item rollBossDrop(int level, int luck, int group)
  {
    Vector candidates = listByLevelBand(level, group);
    if (candidates.size() > 0)
    {
      Item item = (Item)candidates.elementAt(RandomUtil.nextInt(candidates.size()));
      Vector affixes = listAffixes(level, typeMasks[item.getType()]);
      int chance = RandomUtil.scaleInt(10000 + luck, 10000, 2500) + (Player.hasDropBonus() ? 2500 : 0);
      for (int j = 0; j < item.slots.length; j++)
        if ((affixes.size() > 0) && (RandomUtil.nextInt(10000) < chance))
        {
          Affix picked = (Affix)affixes.elementAt(RandomUtil.nextInt(affixes.size()));
          item.slots[j].assign(picked);
          byte id = item.slots[j].getId();
          for (int k = 0; k < affixes.size(); k++)
          {
            Affix other = (Affix)affixes.elementAt(k);
            if (other.conflictsWith(id))
            {
              affixes.removeElementAt(k);
              k--;
            }
          }
        }
      item.refreshSlotCount();
      return item;
    }
    return null;
  }

  /**
   * Picks a random ordinary template, offset nextInt(135), in the player's item group. The pool
   * uses level 999, which admits every rule with minLevel up to 999, and each slot fills on a
   * 5000-in-10000 roll.
   */
  public static Item createStarterItem()
  {
    Item item = new Item(180 * Player.getItemGroup() + RandomUtil.nextInt(135));
    Vector affixes = listAffixes(999, typeMasks[item.getType()]);
    for (int i = 0; i < item.slots.length; i++)
      if ((affixes.size() > 0) && (RandomUtil.nextInt(10000) < 5000))
      {
        Affix picked = (Affix)affixes.elementAt(RandomUtil.nextInt(affixes.size()));
        item.slots[i].assign(picked);
        byte id = item.slots[i].getId();
        for (int j = 0; j < affixes.size(); j++)
        {
          Affix other = (Affix)affixes.elementAt(j);
          if (other.conflictsWith(id))
          {
            affixes.removeElementAt(j);
            j--;
          }
        }
      }
    item.refreshSlotCount();
    return item;
  }

  /**
   * Gathers candidates for categories 18–23 from both special blocks of the group and returns one
   * at random, or null for any other category. The first switch takes fixed offsets from each of
   * the three 9-entry runs at 153, 162 and 171. The second switch takes offset 135 plus (category
   * minus 18) plus 0, 6 and 12. Example: category 19 in group 0 gives 154, 156, 163, 165, 172,
   * 174, 136, 142 and 148.
   */
  public static Item pickSlotItem(int category, int group)
  {
    int i = 180 * group;
    Vector items = new Vector();
    switch (category)
    {
    case 18:
      items.addElement(new Item(i + 153));
      items.addElement(new Item(i + 162));
      items.addElement(new Item(i + 171));
      break;
    case 19:
      items.addElement(new Item(i + 154));
      items.addElement(new Item(i + 156));
      items.addElement(new Item(i + 163));
      items.addElement(new Item(i + 165));
      items.addElement(new Item(i + 172));
      items.addElement(new Item(i + 174));
      break;
    case 20:
      items.addElement(new Item(i + 156));
      items.addElement(new Item(i + 157));
      items.addElement(new Item(i + 165));
      items.addElement(new Item(i + 166));
      items.addElement(new Item(i + 174));
      items.addElement(new Item(i + 175));
      break;
    case 21:
      items.addElement(new Item(i + 158));
      items.addElement(new Item(i + 155));
      items.addElement(new Item(i + 167));
      items.addElement(new Item(i + 164));
      items.addElement(new Item(i + 176));
      items.addElement(new Item(i + 173));
      break;
    case 22:
      items.addElement(new Item(i + 160));
      items.addElement(new Item(i + 161));
      items.addElement(new Item(i + 169));
      items.addElement(new Item(i + 170));
      items.addElement(new Item(i + 178));
      items.addElement(new Item(i + 179));
      break;
    case 23:
      items.addElement(new Item(i + 159));
      items.addElement(new Item(i + 160));
      items.addElement(new Item(i + 168));
      items.addElement(new Item(i + 169));
      items.addElement(new Item(i + 177));
      items.addElement(new Item(i + 178));
    }
    // Moves the base from the group start to the block at offset 135 for the second switch.
    i += 135;
    switch (category)
    {
    case 18:
      items.addElement(new Item(i));
      items.addElement(new Item(i + 6));
      items.addElement(new Item(i + 12));
      break;
    case 19:
      items.addElement(new Item(i + 1));
      items.addElement(new Item(i + 7));
      items.addElement(new Item(i + 13));
      break;
    case 20:
      items.addElement(new Item(i + 2));
      items.addElement(new Item(i + 8));
      items.addElement(new Item(i + 14));
      break;
    case 21:
      items.addElement(new Item(i + 3));
      items.addElement(new Item(i + 9));
      items.addElement(new Item(i + 15));
      break;
    case 22:
      items.addElement(new Item(i + 4));
      items.addElement(new Item(i + 10));
      items.addElement(new Item(i + 16));
      break;
    case 23:
      items.addElement(new Item(i + 5));
      items.addElement(new Item(i + 11));
      items.addElement(new Item(i + 17));
    }
    if (items.size() > 0)
      return (Item)items.elementAt(RandomUtil.nextInt(items.size()));
    return null;
  }

  /**
   * Only the 27 templates at offsets 153–179 of the group are considered; one whose level band
   * contains level is returned at random, or null if none qualifies.
   */
  public static Item pickLevelItem(int level, int group)
  {
    Vector items = new Vector();
    int i = 180 * group + 153;
    int j = i + 27;
    for (int k = i; k < j; k++)
      if ((level >= ItemTable.levelBands[ItemTable.templates[k].levelBand].minLevel) && (level <= ItemTable.levelBands[ItemTable.templates[k].levelBand].maxLevel))
        items.addElement(new Item(k));
    if (items.size() > 0)
      return (Item)items.elementAt(RandomUtil.nextInt(items.size()));
    return null;
  }

  /**
   * Returns the index of the first set in ItemTable.setBonuses whose required pieces match
   * equipped by position, or -1. equipped needs at least five entries, each non-null wherever the
   * set names a piece. A set whose five pieces are all -1 matches any equipment.
   */
  public static int findMatchingSet(Item[] equipped)
  {
    if (equipped == null)
      return -1;
    for (int i = 0; i < ItemTable.setBonuses.length; i++)
    {
      SetBonus setBonus = ItemTable.setBonuses[i];
      boolean matches = true;
      for (int k = 0; k < 5; k++)
      {
        // -1 marks a slot the set does not require
        if (setBonus.pieces[k] == -1)
          continue;
        // Compares template indices only, so enhancement, slots and identification do not affect
        // set membership.
        if (equipped[k].templateIndex != setBonus.pieces[k])
        {
          matches = false;
          break;
        }
      }
      if (matches)
        return i;
    }
    return -1;
  }

  /**
   * Special templates get slot 0 set to affix id offset-135+63 and tier 4; offset 140, for
   * example, gives id 68. Ordinary templates start with three empty slots and tier 0.
   */
  public Item(int index)
  {
    this.templateIndex = ((short)index);
    this.slots = new Affix[3];
    for (int i = 0; i < 3; i++)
      this.slots[i] = new Affix();
    // Java's % keeps the sign, so -1 % 180 is -1 and an empty item takes the ordinary path.
    int offset = this.templateIndex % 180;
    if (offset >= 135)
    {
      this.slots[0].setId(offset - 135 + 63);
      refreshSlotCount();
    }
    this.identified = false;
    this.randomStats = new byte[4];
    // The guard skips the template lookup for -1, leaving baseStat at 0 on empty items.
    if (this.templateIndex >= 0)
      this.baseStat = ((short)RandomUtil.nextInt(ItemTable.templates[this.templateIndex].baseStat, ItemTable.templates[this.templateIndex].baseStat + ItemTable.templates[this.templateIndex].statStep));
  }

  public Item()
  {
    this(-1);
  }

  /**
   * copyFrom finds slots and randomStats null on a new instance and allocates both.
   */
  public Item(Item source)
  {
    copyFrom(source);
  }

  /**
   * Returns 0 for every attribute until identify has run, while getRawAttribute returns the stored
   * byte either way.
   */
  public final byte getAttribute(int index)
  {
    if (this.identified)
      return this.randomStats[index];
    return 0;
  }

  public final boolean isIdentified()
  {
    return this.identified;
  }

  public final boolean isEmpty()
  {
    if (this.templateIndex < 0)
      return true;
    return false;
  }

  /**
   * Layout: template as a short, baseStat as a short, enhanceLevel as a byte, then an id byte and
   * an int value for each of the three slots, then the identified boolean and four attribute
   * bytes, 25 bytes in all. tierIndex is not written, and readFrom must read in exactly this
   * order.
   */
  public final void writeTo(DataOutputStream out)
    throws IOException
  {
    out.writeShort(this.templateIndex);
    out.writeShort(this.baseStat);
    out.writeByte(this.enhanceLevel);
    for (int i = 0; i < 3; i++)
    {
      out.writeByte(this.slots[i].getId());
      out.writeInt(this.slots[i].getValue());
    }
    out.writeBoolean(this.identified);
    for (int i = 0; i < 4; i++)
      out.writeByte(this.randomStats[i]);
  }

  /**
   * Needs an instance built by a constructor, because the slots array and randomStats must already
   * exist; the slot objects are replaced, but the arrays are reused.
   */
  public final void readFrom(DataInputStream in)
    throws IOException
  {
    this.templateIndex = in.readShort();
    this.baseStat = in.readShort();
    this.enhanceLevel = in.readByte();
    for (int i = 0; i < 3; i++)
      this.slots[i] = new Affix(in.readByte(), in.readInt());
    this.identified = in.readBoolean();
    for (int i = 0; i < 4; i++)
      this.randomStats[i] = in.readByte();
    // tierIndex is not stored, so it is rebuilt from the loaded slots and template.
    refreshSlotCount();
  }

  /**
   * Creates new Affix objects for the slots and copies the attribute bytes one by one, so the two
   * items share no slot objects or arrays afterward.
   */
  public final void copyFrom(Item source)
  {
    this.templateIndex = source.templateIndex;
    this.baseStat = source.baseStat;
    this.enhanceLevel = source.enhanceLevel;
    this.tierIndex = source.tierIndex;
    if (this.slots == null)
      this.slots = new Affix[3];
    for (int i = 0; i < 3; i++)
      this.slots[i] = new Affix(source.slots[i]);
    this.identified = source.identified;
    if (this.randomStats == null)
      this.randomStats = new byte[4];
    for (int i = 0; i < 4; i++)
      this.randomStats[i] = source.randomStats[i];
    // Recalculated rather than relying on the copied tierIndex.
    refreshSlotCount();
  }

  /**
   * Runs only once; later calls return at once, and the item must not be empty. Each attribute has
   * a 50-in-100 chance of being set from nextInt(0, statStep+1), and an attribute left at 0 or
   * rolled to 0 keeps allZero unchanged. The fallback draws with a lower bound of 1.
   */
  public final void identify()
  {
    if (this.identified)
      return;
    this.identified = true;
    int max = ItemTable.templates[this.templateIndex].statStep + 1;
    boolean allZero = true;
    for (int k = 0; k < 4; k++)
    {
      if (RandomUtil.nextInt(100) < 50)
        this.randomStats[k] = ((byte)RandomUtil.nextInt(0, max));
      if (this.randomStats[k] == 0)
        continue;
      allZero = false;
    }
    // guarantee at least one non-zero stat
    if (allZero)
      this.randomStats[RandomUtil.nextInt(4)] = ((byte)RandomUtil.nextInt(1, max));
  }

  /**
   * Gives the same value as getTotalPower and getMaxPower: the template's power, or 0 when empty.
   */
  public final int getPower()
  {
    return getBasePower();
  }

  /**
   * Caps the level at successRates.length - 1, which is 20, so getSuccessRate stays inside the
   * table; at the cap the call does nothing.
   */
  public final void enhance()
  {
    if (this.enhanceLevel < successRates.length - 1)
      this.enhanceLevel = ((byte)(this.enhanceLevel + 1));
  }

  /**
   * Levels below 10 never drop; from 10 up the level falls by RandomUtil.nextInt(1, 3).
   */
  public final void reduceEnhance()
  {
    if (this.enhanceLevel < 10)
      return;
    int i = RandomUtil.nextInt(1, 3);
    // A level of 10 or 11 can drop below 10, and from then on this method leaves it unchanged.
    this.enhanceLevel = ((byte)(this.enhanceLevel - i));
  }

  /**
   * Only the template index changes; slots, stats and level remain, but isEmpty becomes true, so
   * drawing skips the item and the price methods return 0.
   */
  public final void destroy()
  {
    this.templateIndex = -1;
  }

  /**
   * For ordinary templates, counts the non-null, non-empty slots, giving 0–3; special templates
   * always get 4. The result indexes tierColors and selects the itemBack frame in drawIcon.
   */
  private void refreshSlotCount()
  {
    this.tierIndex = 0;
    if (this.templateIndex % 180 < 135)
    {
      for (int j = 0; j < this.slots.length; j++)
      {
        if ((this.slots[j] == null) || (this.slots[j].isEmpty()))
          continue;
        this.tierIndex = ((byte)(this.tierIndex + 1));
      }
      return;
    }
    this.tierIndex = 4;
  }

  public final int getRawAttribute(int index)
  {
    return this.randomStats[index];
  }

  public final Affix getSlot(int index)
  {
    return this.slots[index];
  }

  public final byte getEnhanceLevel()
  {
    return this.enhanceLevel;
  }

  public final int getTemplateIndex()
  {
    return this.templateIndex;
  }

  private int getBasePower()
  {
    if (this.templateIndex >= 0)
      return ItemTable.templates[this.templateIndex].power;
    return 0;
  }

  public final int getTotalPower()
  {
    return getBasePower();
  }

  /**
   * A right shift by 2 divides a non-negative power by four, rounding down; power 103 gives 25.
   */
  public final int getQuarterPower()
  {
    return getBasePower() >> 2;
  }

  public final int getMaxPower()
  {
    return getBasePower();
  }

  /**
   * Indexed by enhanceLevel, so it relies on enhance's cap and on loaded data staying within 0–20.
   */
  public final int getSuccessRate()
  {
    return successRates[this.enhanceLevel];
  }

  /**
   * This lookup, like getLevel, getName, getIconIndex and getStatValue, indexes templates directly
   * and needs a non-empty item; only getType and getBasePower check for -1.
   */
  public final byte getRequiredClass()
  {
    return ItemTable.kinds[ItemTable.templates[this.templateIndex].kind].requiredClass;
  }

  public final byte getLevel()
  {
    return ItemTable.templates[this.templateIndex].level;
  }

  /**
   * Example: baseStat 12 and statStep 3 at level 5 give 27.
   */
  private int getStatValue(int level)
  {
    return this.baseStat + ItemTable.templates[this.templateIndex].statStep * level;
  }

  public final String getName()
  {
    return ItemTable.kinds[ItemTable.templates[this.templateIndex].kind].name;
  }

  public final String getStatLabel()
  {
    return statNames[getType()];
  }

  /**
   * Returns -1 for an empty item, which makes both getAttackValue and getDefenseValue 0.
   */
  public final byte getType()
  {
    if (this.templateIndex >= 0)
      return ItemTable.kinds[ItemTable.templates[this.templateIndex].kind].slotType;
    return -1;
  }

  public final int getTierColor()
  {
    return tierColors[this.tierIndex];
  }

  public final int getTierOutlineColor()
  {
    return tierOutlineColors[this.tierIndex];
  }

  public final byte getIconIndex()
  {
    return ItemTable.kinds[ItemTable.templates[this.templateIndex].kind].icon;
  }

  /**
   * Adds "+" and the level only when the item is enhanced, so level 7 shows the name followed by
   * "+7"; the colors come from the tier.
   */
  public final void drawName(Painter painter, int x, int y, int anchor)
  {
    painter.drawOutlined(getName() + (this.enhanceLevel > 0 ? "+" + this.enhanceLevel : ""), x, y, 6, getTierColor(), getTierOutlineColor());
  }

  /**
   * Frame cell 0 of itemBack marks an empty slot; a filled item uses cell tierIndex+1, each cell
   * 20 pixels wide. The 16-pixel icon is inset 2 pixels to sit centered in the 20-pixel frame, and
   * is skipped for a negative icon index.
   */
  public final void drawIcon(Painter painter, int x, int y)
  {
    if (!isEmpty())
    {
      painter.drawRegion(ImageBank.getInstance().itemBack, 20 * (this.tierIndex + 1), 0, 20, 20, 0, x, y, 0);
      if (getIconIndex() >= 0)
        painter.drawRegion(ImageBank.getInstance().itemIcon, 0x10 * getIconIndex(), 0, 16, 16, 0, x + 2, y + 2, 0);
    }
    else
    {
      painter.drawRegion(ImageBank.getInstance().itemBack, 0, 0, 20, 20, 0, x, y, 0);
    }
  }

  /**
   * Numbers the entry templateIndex+1, zero-padded to three digits, so index 6 shows "007.".
   * Undiscovered templates show placeholder characters in a second color instead of the name.
   */
  public final void drawListEntry(Painter painter, int x, int y, int width)
  {
    if (!isEmpty())
    {
      int i = this.templateIndex + 1;
      StringBuffer buffer = new StringBuffer();
      if (i < 100)
        buffer.append(0);
      if (i < 10)
        buffer.append(0);
      buffer.append(i);
      buffer.append('.');
      if (Player.getAttributes().isDiscovered(this.templateIndex))
      {
        buffer.append(getName());
        painter.setColor(16245951);
      }
      else
      {
        buffer.append("\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f");
        painter.setColor(6579300);
      }
      painter.drawString(buffer.toString(), x, y, 6);
    }
  }

  /**
   * Draws nothing for an undiscovered template. The itemDiff column comes from the group,
   * templateIndex/180, at 79 pixels per column.
   */
  public final void drawSummary(Painter painter, int x, int y, int width)
  {
    if (!isEmpty())
      if (Player.getAttributes().isDiscovered(this.templateIndex))
      {
        int i = this.templateIndex / 180;
        painter.drawRegion(ImageBank.getInstance().itemDiff, 79 * i, 0, 79, 62, 0, x + width - 79 - 24, y + 24, 0);
        painter.drawRegion(ImageBank.getInstance().itemIcon, 0x10 * getIconIndex(), 0, 16, 16, 0, x + 2, y + 2, 0);
        painter.drawOutlined(getName(), x + 22, y, 20, 11227394, 16245951);
        painter.drawOutlined("需求:" + ItemTable.classes[getRequiredClass()].name + " 等级:" + getLevel(), x, y + 24, 20, 11227394, 16245951);
        // Shows the template's baseStat, not this item's rolled or enhanced value.
        painter.drawOutlined(getStatLabel() + ":" + ItemTable.templates[this.templateIndex].baseStat, x, y + 46, 0, 11227394, 16245951);
      }
  }

  public static void drawEnhanceCost(Painter painter, int x, int y)
  {
    painter.drawOutlined("强化费用:", x, y, 20, 11227394, 16245951);
  }

  /**
   * The class name and level number switch to an alternate color when the hero's class differs or
   * the item's level exceeds the hero's level.
   */
  private void drawRequirements(Painter painter, int x, int y)
  {
    painter.setColor(16777215);
    painter.drawString("需求:", x, y, 20);
    if (getRequiredClass() == Player.getHero().getClassType())
      painter.setColor(16777215);
    else
      painter.setColor(16711680);
    painter.drawString(ItemTable.classes[getRequiredClass()].name, x + 50, y, 20);
    painter.setColor(16777215);
    painter.drawString("等级:", x + 112, y, 20);
    if (getLevel() <= Player.getHero().getLevel())
      painter.setColor(16777215);
    else
      painter.setColor(16711680);
    painter.drawString(String.valueOf(getLevel()), x + 152, y, 20);
  }

  /**
   * getPrice(0)/10000 undoes the 10000 scale from getStatValue, so the number shown is the
   * enhanced stat after RandomUtil.scale applies the slots' attack or defense percentages.
   */
  private void drawValue(Painter painter, int x, int y)
  {
    painter.setColor(16777215);
    painter.drawString(getStatLabel() + ":" + getPrice(0) / 10000L, x, y, 0);
  }

  /**
   * Below the shared header, ordinary items list their three slots 40 pixels apart, with an empty
   * mark for open ones. Offsets 135–152 show a fixed label in tier-4 colors, and offsets 153 and
   * up show slot 0's rule with its minValue/maxValue range.
   */
  public final void drawFullInfo(Painter painter, int x, int y, int width)
  {
    if (!isEmpty())
    {
      int i = this.templateIndex / 180;
      painter.drawRegion(ImageBank.getInstance().itemDiff, 79 * i, 0, 79, 62, 0, x + width - 79 - 24, y + 24, 0);
      drawIcon(painter, x, y);
      drawName(painter, x + 24, y + 10, 6);
      drawRequirements(painter, x, y + 24);
      drawValue(painter, x, y + 46);
      y += 68;
      int offset = this.templateIndex % 180;
      if (offset < 135)
      {
        painter.setColor(16777215);
        painter.drawString("铭文:", x, y, 0);
        for (int j = 0; j < this.slots.length; j++)
          if (this.slots[j].isEmpty())
          {
            painter.setColor(6579300);
            painter.drawString("无", x + 64 + j * 40, y, 17);
          }
          else
          {
            this.slots[j].draw(painter, x + 64 + j * 40, y, 17);
          }
      }
      else if (offset <= 152)
      {
        painter.drawOutlined("神器", x, y, 0, tierColors[4], tierOutlineColors[4]);
      }
      else
      {
        // For these items the constructor stored id offset-135+63 in slot 0; offset 160, for
        // example, gives rule 88.
        ItemRule rule = ItemTable.affixRules[this.slots[0].getId()];
        painter.drawOutlined(rule.name + "<" + rule.minValue + "/" + rule.maxValue + ">", x, y, 0, tierColors[4], tierOutlineColors[4]);
      }
    }
  }

  public final void drawDetails(Painter painter, int x, int y)
  {
    if (!isEmpty())
    {
      drawIcon(painter, x, y);
      drawName(painter, x + 24, y + 10, 6);
      drawRequirements(painter, x, y + 24);
      drawValue(painter, x, y + 46);
    }
  }

  /**
   * Draws only the buying or selling label; no amount is drawn here.
   */
  public final void drawPrice(Painter painter, int x, int y, boolean buying)
  {
    if (!isEmpty())
    {
      if (buying)
      {
        painter.drawOutlined("购买价格:", x, y, 20, 11227394, 16245951);
        return;
      }
      painter.drawOutlined("卖出价格:", x, y, 20, 11227394, 16245951);
    }
  }

  public final long getPrice(int bonus)
  {
    return calculatePrice(bonus, this.enhanceLevel);
  }

  /**
   * Type 0 uses the attack formula; every other type, including -1, uses the defense formula,
   * which returns 0 for -1.
   */
  public final long calculatePrice(int bonus, int level)
  {
    if (getType() == 0)
      return calculateAttackPrice(bonus, level);
    return calculateDefensePrice(bonus, level);
  }

  /**
   * Maps icon indices 0–4, 17–21 and 34–38 to categories 0–4 by removing 0, 17 or 34, matching the
   * five categoryNames; any other icon gives -1.
   */
  public final int getCategoryIndex()
  {
    switch (getIconIndex())
    {
    case 0:
    case 17:
    case 34:
      return 0;
    case 1:
    case 18:
    case 35:
      return 1;
    case 2:
    case 19:
    case 36:
      return 2;
    case 3:
    case 20:
    case 37:
      return 3;
    case 4:
    case 21:
    case 38:
      return 4;
    }
    return -1;
  }

  /**
   * Scaled by 10000, so stat 27 gives 270000; only type 0 counts here, and only types 1–4 count in
   * getDefenseValue.
   */
  public final int getAttackValue()
  {
    if (getType() == 0)
      return getStatValue(this.enhanceLevel) * 10000;
    return 0;
  }

  public final int getDefenseValue()
  {
    if (getType() > 0)
      return getStatValue(this.enhanceLevel) * 10000;
    return 0;
  }

  public final long getAttackPrice()
  {
    return calculateAttackPrice(0, this.enhanceLevel);
  }

  public final long getDefensePrice()
  {
    return calculateDefensePrice(0, this.enhanceLevel);
  }

  /**
   * base is the stat value times 10000. The slots' attack percentages are summed and, with bonus,
   * added to 10000 before the call to RandomUtil.scale with 10000L and base. Each formula returns
   * 0 for the other type.
   */
  private long calculateAttackPrice(int bonus, int level)
  {
    if (getType() == 0)
    {
      long base = getStatValue(level) * 10000;
      int j = 0;
      for (int k = 0; k < this.slots.length; k++)
        j += this.slots[k].getAttackPercent();
      return RandomUtil.scale(10000 + j + bonus, 10000L, base);
    }
    return 0L;
  }

  private long calculateDefensePrice(int bonus, int level)
  {
    if (getType() > 0)
    {
      long base = getStatValue(level) * 10000;
      int j = 0;
      for (int k = 0; k < this.slots.length; k++)
        j += this.slots[k].getDefensePercent();
      return RandomUtil.scale(10000 + j + bonus, 10000L, base);
    }
    return 0L;
  }

  /**
   * Each sumSlot method totals one Affix property over all three slots without checking isEmpty,
   * so the Affix getters decide what an open slot adds.
   */
  public final int sumSlotAttack()
  {
    int i = 0;
    for (int j = 0; j < this.slots.length; j++)
      i += this.slots[j].getAttack();
    return i;
  }

  public final int sumSlotMpCostCut()
  {
    int i = 0;
    for (int j = 0; j < this.slots.length; j++)
      i += this.slots[j].getMpCostCut();
    return i;
  }

  public final int sumSlotDamage()
  {
    int i = 0;
    for (int j = 0; j < this.slots.length; j++)
      i += this.slots[j].getDamage();
    return i;
  }

  public final int sumSlotMoveSpeed()
  {
    int i = 0;
    for (int j = 0; j < this.slots.length; j++)
      i += this.slots[j].getMoveSpeed();
    return i;
  }

  public final int sumSlotHp()
  {
    int i = 0;
    for (int j = 0; j < this.slots.length; j++)
      i += this.slots[j].getHp();
    return i;
  }

  /**
   * Returns the same total as sumSlotMoveSpeed.
   */
  public final int sumSlotMoveSpeedAlt()
  {
    int i = 0;
    for (int j = 0; j < this.slots.length; j++)
      i += this.slots[j].getMoveSpeed();
    return i;
  }

  public final int sumSlotDefense()
  {
    int i = 0;
    for (int j = 0; j < this.slots.length; j++)
      i += this.slots[j].getDefense();
    return i;
  }

  public final int sumSlotCrit()
  {
    int i = 0;
    for (int j = 0; j < this.slots.length; j++)
      i += this.slots[j].getCrit();
    return i;
  }

  public final int sumSlotDodge()
  {
    int i = 0;
    for (int j = 0; j < this.slots.length; j++)
      i += this.slots[j].getDodge();
    return i;
  }

  public final int sumSlotLuck()
  {
    int i = 0;
    for (int j = 0; j < this.slots.length; j++)
      i += this.slots[j].getLuck();
    return i;
  }

  public final int sumSlotMaxMp()
  {
    int i = 0;
    for (int j = 0; j < this.slots.length; j++)
      i += this.slots[j].getMaxMp();
    return i;
  }

  public final int sumSlotAccuracy()
  {
    int i = 0;
    for (int j = 0; j < this.slots.length; j++)
      i += this.slots[j].getAccuracy();
    return i;
  }

  public final int sumSlotDamageTakenCut()
  {
    int i = 0;
    for (int j = 0; j < this.slots.length; j++)
      i += this.slots[j].getDamageTakenCut();
    return i;
  }

  public final int sumSlotIntelligence()
  {
    int i = 0;
    for (int j = 0; j < this.slots.length; j++)
      i += this.slots[j].getIntelligence();
    return i;
  }

  /**
   * Returns the same total as sumSlotIntelligence.
   */
  public final int sumSlotIntelligenceBonus()
  {
    int i = 0;
    for (int j = 0; j < this.slots.length; j++)
      i += this.slots[j].getIntelligence();
    return i;
  }

  public final int sumSlotStrength()
  {
    int i = 0;
    for (int j = 0; j < this.slots.length; j++)
      i += this.slots[j].getStrength();
    return i;
  }

  public final int sumSlotAgility()
  {
    int i = 0;
    for (int j = 0; j < this.slots.length; j++)
      i += this.slots[j].getAgility();
    return i;
  }

  public final int sumSlotStamina()
  {
    int i = 0;
    for (int j = 0; j < this.slots.length; j++)
      i += this.slots[j].getStamina();
    return i;
  }

  public final int sumSlotHpRegen()
  {
    int i = 0;
    for (int j = 0; j < this.slots.length; j++)
      i += this.slots[j].getHpRegen();
    return i;
  }

  public final int sumSlotMpRegen()
  {
    int i = 0;
    for (int j = 0; j < this.slots.length; j++)
      i += this.slots[j].getMpRegen();
    return i;
  }

  /**
   * successRates is indexed by enhanceLevel, typeMasks and statNames by item type, and tierColors
   * with tierOutlineColors by tierIndex, so each table's length must cover its index range.
   */
  static
  {
    successRates = new short[] { 10000, 9750, 9500, 9250, 9000, 8750, 8500, 8250, 8000, 7750, 7500, 7000, 6500, 6000, 5500, 5000, 4000, 3000, 2000, 1000, 0 };
    typeMasks = new byte[] { 1, 2, 4, 8, 16 };
    categoryNames = new String[] { "武器", "帽子", "衣服", "手套", "鞋子" };
    statNames = new String[] { "攻击力", "防御力", "防御力", "防御力", "防御力" };
    attributeNames = new String[] { "力", "敏", "智", "耐" };
    tierColors = new int[] { 2631207, 20758, 598894, 7080846, 5123591, 8725366 };
    tierOutlineColors = new int[] { 12105912, 4839265, 11658747, 14790911, 14859882, 16086241 };
  }
}
