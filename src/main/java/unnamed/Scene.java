package unnamed;

import java.util.Vector;

/**
 * A battle scene: a tile panel on the root layer carries the back, entity and front layers; the
 * camera follows the focused actor. When every foe of the floor is dead a gate appears, but on the top floor; the
 * hero's death or back leaves the scene.
 */
public abstract class Scene extends MenuScreen
{
	// Per layout: the top of the ground and its height.
	private static final int[][] layouts = {{104, 216}, {104, 216}, {112, 208}, {112, 208}, {120, 200}, {112, 208}};
	protected WidgetGroup rootLayer;
	protected WidgetGroup backLayer;
	protected ItemList entityLayer;
	protected WidgetGroup frontLayer;
	protected TileSprite tilePanel;
	protected Hero hero;
	protected int floor;
	protected Label titleLabel;
	private int focusId;
	// Updates left before the next floor's foes are spawned.
	private int spawnDelay;

	public Scene(int floor)
	{
		this.floor = floor;
	}

	public static int[][] getLayouts()
	{
		return layouts;
	}

	protected void onAdded(WidgetGroup parent)
	{
		super.onAdded(parent);
		addChild(rootLayer = new WidgetGroup(0, 0, getWidth(), getHeight()));
		initLayout();
		initHero();
		showTitle();
		showIntro();
		spawnEnemies();
		addChild(new HeroPointBar2(hero, 27, 15));
	}

	public abstract void initLayout();

	public abstract void initHero();

	public abstract void spawnEnemies();

	public abstract void showIntro();

	public void showTitle()
	{
		if (titleLabel == null)
		{
			addChild(titleLabel = new Label("", getWidth() >> 1, 44, 17, 16245951, 11227394, true));
		}
	}

	// The next floor's foes come after the given number of updates.
	public void advanceStage(int delay)
	{
		spawnDelay = delay;
		initHero();
	}

	public final Hero getHero()
	{
		return hero;
	}

	public final Vector getEnemies()
	{
		return entityLayer.copyEnemies();
	}

	public final WidgetGroup getOverlay()
	{
		return frontLayer;
	}

	public final void setFocus(int id)
	{
		focusId = id;
	}

	public final void collect(Drop drop)
	{
		Player.setGold(Player.getGold() + drop.getAmount());
	}

	public final void addItem(Item item)
	{
		frontLayer.addChild(new FloatingText("获得" + item.getName(), hero.getLeft(), hero.getTop() - 48, 0));
		Player.save();
	}

	protected void updateSelf()
	{
		super.updateSelf();
		for (int i = 0; i < entityLayer.childCount(); i++)
		{
			Widget w = entityLayer.getChild(i);
			if (w instanceof Actor && ((Actor) w).getId() == focusId)
			{
				tilePanel.moveTo(-Math.max(0, Math.min(tilePanel.getSpan() - getWidth(), w.getLeft() - (getWidth() >> 1))), 0);
			}
		}
		if (spawnDelay > 0)
		{
			if (--spawnDelay == 0)
			{
				showIntro();
				spawnEnemies();
			}
		}
		// The top floor, 第181层, raises no gate.
		else if (floor < 180 && entityLayer.countActive() == 0 && entityLayer.findSpecial() == null)
		{
			entityLayer.addChild(new SpecialWidget(this, entityLayer.getWidth() - 40, entityLayer.getHeight() >> 1));
		}
	}

	protected void renderChildren(Painter g)
	{
		super.renderChildren(g);
		g.drawOutlined("MP " + hero.getMp() / 10000 + "  药剂 " + Player.getPotionCount() + "  金币 " + Player.getGold(), 27, 26, 20, 16777215, 0);
	}

	public void close()
	{
		super.close();
		Player.save();
	}
}
