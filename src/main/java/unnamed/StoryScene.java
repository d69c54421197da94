/*
 * Plays a story dialogue at the bottom of the screen. On add it builds a panel, a portrait and a
 * text box from the tables for the current stage. Confirm keys first finish the current text, then
 * either step to the next stage or end the scene with any unlock or reward. Removal saves the
 * player.
 */
package unnamed;

public final class StoryScene extends MenuScreen {
	private int stage;
	private MapView mapView;
	private ImageView portrait;
	private TextBox textBox;

	/**
	 * stage indexes both dialogLines and imageIds, so it must be 0 to 16, the range the two tables
	 * share.
	 */
	public StoryScene(MapView mapView, int stage) {
		this.stage = stage;
		this.mapView = mapView;
		setBounds(0, 0, Display.getInstance().getWidth(),
				Display.getInstance().getHeight());
	}

	public final void onAdded(WidgetGroup parent) {
		super.onAdded(parent);

		// 底部
		addChild(new Panel(0, getHeight() - 80, getWidth(), 80));

		// 头像
		byte imageId = imageIds[stage];
		// The resource name is ImageNames.names at the stage's imageIds entry plus ".img"; for
		// example, stage 2 uses entry 0.
		portrait = new ImageView(Resources
				.loadImage(new StringBuffer().append(ImageNames.names[imageId]).append(".img").toString()));
		portrait.moveTo(0, getHeight() - 80);
		portrait.setAnchor(36);

		// 显示文字
		textBox = new TextBox(dialogLines[stage], getWidth() - 16, 64);
		textBox.moveTo(8, getHeight() - 72);

		addChild(portrait);
		addChild(textBox);
	}

	/**
	 * Handles only type 1 events with codes 16, 32 or 16384. While the text is still revealing, a
	 * press finishes it; once it is done, a press advances or ends the stage. Always returns
	 * false.
	 */
	public final boolean handleKey(int type, int keyCode) {
		switch (type) {
		case 1:

			switch (keyCode) {
			case 16:
			case 32:
			case 16384:

				if (textBox == null)
					return false;

				// 如果到文尾
				if (textBox.isDone()) {
					// Once the scene is marked dead, further presses are ignored, so each reward
					// below is granted only once.
					if (this.isAlive()) {
						// Listed stages move to the next line. Stages 6, 12, 13 and 14 end a
						// sequence and unlock progress, so starting at 0 shows lines 0 to 6 and
						// starting at 7 shows lines 7 to 12. Stages 15 and 16 end alone.
						switch (stage) {
						case 0://文本1
						case 1://文本2
						case 2://文本3
						case 3://文本4
						case 4://文本5
						case 5://文本6
						case 7:
						case 8:
						case 9:
						case 10://文本11
						case 11:
							// stage is incremented before the lookups, so the portrait and text
							// shown belong to the new stage.
							this.stage++;
							byte imageId = imageIds[stage];
							portrait.setImage(Resources
									.loadImage(new StringBuffer().append(ImageNames.names[imageId]).append(".img").toString()));
							portrait.restart();
							textBox.setText(dialogLines[stage]);
							break;
						case 6:
							Player.unlock(1);
							this.setAlive(false);
							break;
						case 12:
							Player.unlock(2);
							this.setAlive(false);
							break;
						case 13:
							Player.unlock(3);
							// The reward item is picked using the player's current gold, then
							// added and announced by name.
							Item item = Item.randomBasicEquipment(Player.getGold());
							Player.addItem(item);
							this.getOverlay().addChild(new Toast("获得"+item.getName()));
							this.setAlive(false);
							break;
						case 14:
							Player.unlock(4);
							Player.setGold(Player.getGold() + 2000);
							this.getOverlay().addChild(new Toast("获得2000金币"));
							this.setAlive(false);
							break;
						case 15:
						case 16:
							this.setAlive(false);
							break;
						default:
							break;
						}
					}
				} else {
					textBox.finish();
				}
				break;
			}
			break;
		default:
			break;
		}
		return false;
	}

	public final void onRemoved(WidgetGroup parent) {
		super.onRemoved(parent);
		
		// Saves the unlocks and rewards granted above, then clears temporary player state.
		Player.save();
		Player.clearTemp();
		
		// Only a scene that ended at stage 13 sends key code 8 to the map view.
		if (stage == 13)
			mapView.press(8);
	}

	/**
	 * The story content.
	 */
	private final static String[] dialogLines = { 
		"哈，竟然我们是同时到的啊！", // 1
		"看来这事不简单哪。", // 2
		"的确，我觉得我们还是应该先去晨光议会见长老。", // 3
		"那我们先四处打听下吧。", // 4
		"嗨，你们来这里寻找什么？", // 5
		"这里是晨光议会吗？我们在找乌瑟。", // 6
		"哦，长老啊，他就在北边的大屋里。|对了，我简单介绍一下城镇的操作方法。|在城镇里的时候，使用上下左右键或者2846键控制光标移动到你想去的地方，然后按确认键或者5键打开菜单。|在城镇中，你会看到黄色的感叹号在浮动，这表示你当前任务进度需要去的地方。|好了，现在叹号出现在村长那里，跟着指引走吧！", // 7
		"你们好，年轻人，这里是晨光议会，我就是乌瑟。", // 8
		"我们受到圣光的指引来到这里，希望寻找到自己命运的道路。", // 9
		"我们正在招募来自各地的冒险者，来对抗最近一段时间活动日益频繁的恶魔。", // 10
		"你们要加入吗？", // 11
		"当然，我们的家园被恶魔摧毁了…我们必须反击。", // 12
		"不过事先声明，这可是个危险的工作。你们先去铁匠巴卡尔那里，他会给你们新的装备。|跟着黄色的叹号指引，你可以找到他。", // 13
		"又见面啦。这把武器是你的，打开菜单，在“道具装备”中把它装备上吧。|出发前去和道具店的艾琳打个招呼，今后她会给你很大的帮助。", // 14
		"你好啊，冒险者。我是艾琳，今后的战斗免不了受伤，每次回来记得找我补充一下血瓶。|另外这些金币给你，希望对你有帮助。|村长在等你们了，似乎有很重要的任务要你们完成，快去找他吧。", // 15
		"这是罗德兰大陆的地图，黄色叹号指示的是当前任务所要去的地点，移动光标，选择好自己要去的地方，冒险的旅途开始了。", // 16
		"这个区域的恶魔已经清除了，区域之门已经打开。走进门可以进入下一个区域。|按“7”键可以打开地图观察自己的位置,注意选择好前进的方向。|期待你的凯旋，年轻人。", // 17
	};

	/**
	 * The story portraits.
	 */
	private final static byte[] imageIds = { 
		1, // 1
		2,
		0, // 3
		1,
		5, // 5
		0, // 6
		5,
		3,
		2, // 9
		3,
		3, // 11
		1,
		3, // 13
		5,
		6, // 15
		3,
		3,
	};

}
