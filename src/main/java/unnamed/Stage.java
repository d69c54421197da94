package unnamed;

public final class Stage extends Scene {

	public Stage(int floor) {
		super(floor);
	}

	// Shows the 第N层 floor title.
	@Override
	public void showTitle() {
		super.showTitle();
		this.titleLabel.setText("第" + (this.floor + 1) + "层");
	}

	// Moves one floor deeper while below 180, saves it and refreshes the floor title.
	@Override
	public void advanceStage(int delay) {
		// Floor index 180 is shown as 第181层. Past it, nothing happens, including the call to
		// super.
		if (this.floor < 180) {
			this.floor++;
			Player.setFloor(this.floor);
			super.advanceStage(delay);
			this.titleLabel.setText("第" + (this.floor + 1) + "层");
		}
	}

	@Override
	public void showIntro() {
		addChild(new StageIntro(this));
	}

	// The first floor uses layout 4, every other floor layout 5.
	@Override
	public void initLayout() {
		int layoutIdx = this.floor == 0 ? 4 : 5;
		// The layers take their top and height from the chosen layout row, the top moved down 8
		// and the height less 16.
		int top = Scene.getLayouts()[layoutIdx][0] + 8;
		int height = Scene.getLayouts()[layoutIdx][1] - 16;
		tilePanel = new TileSprite(this, layoutIdx, 1, 240, 320);
		rootLayer.addChild(tilePanel);
		int last = tilePanel.getPageCount() - 1;
		tilePanel.getPage(last).addChild(backLayer = new WidgetGroup(0, top, tilePanel.getViewport().getSpan(), height));
		tilePanel.getPage(last).addChild(entityLayer = new ItemList(0, top, tilePanel.getViewport().getSpan(), height));
		tilePanel.getPage(last).addChild(this.frontLayer = new WidgetGroup(0, top, tilePanel.getViewport().getSpan(), height));
	}

	// Creates the hero once, applies the four skill slots and centres the hero.
	@Override
	public void initHero() {
		// The hero is created once and kept across floors. onBuffOn runs for all 4 slots on every
		// call, which restores states such as the shield.
		if (hero == null) {
			hero = Hero.create(this);
			entityLayer.addChild(hero);
		}
		for (int i = 0; i < 4; i++) {
			hero.onBuffOn(Player.getHotkeySkill(i));
		}
		hero.moveTo(entityLayer.getWidth() >> 1, entityLayer.getHeight() >> 1);
		setFocus(hero.getId());
	}

	// Spawns four enemies of one random type, scaled to the current floor.
	@Override
	public void spawnEnemies() {
		// Min and max level are equal, so the stat curves are evaluated at a single level.
		// Template values are scaled by 10000.
		int maxLevel = this.floor + 1;
		int minLevel = this.floor + 1;
		byte type = (byte) RandomUtil.nextInt(18);
		EnemyTemplate template = ItemTable.enemyTemplates[type];
		long[] attackValues = Enemy.calcAttack(template.attackBase * 10000, template.attackGrowth * 10000, maxLevel, minLevel);
		long[] defenseValues = Enemy.calcDefense(template.defenseBase * 10000, template.defenseGrowth * 10000, maxLevel, minLevel);
		long[] hpValues = Enemy.calcHp(template.hpBase * 10000, template.hpGrowth * 10000, maxLevel, minLevel);
		for (int i = 0; i < 4; i++) {
			Enemy enemy = Enemy.create(this, type, this.floor + 1);
			enemy.setStats(this.floor + 1, attackValues[0], defenseValues[0], hpValues[0]);
			// Spawns keep 100 px from each side edge and 20 px from top and bottom. The layer must
			// be wider than 200 and taller than 40.
			enemy.moveTo(RandomUtil.nextInt(100, entityLayer.getWidth() - 100), RandomUtil.nextInt(20, entityLayer.getHeight() - 20));
			// Enemies appear one after another at delays 8, 16, 24 and 32.
			enemy.setDelay(8 + (i << 3));
			enemy.setHiddenFrames(8 + (i << 3));
			entityLayer.addChild(enemy);
		}
	}
}
