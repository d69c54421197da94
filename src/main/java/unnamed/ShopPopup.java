package unnamed;

/** A shopkeeper over the map: 0 the blacksmith 巴卡尔, 1 艾琳 of the item shop. */
public final class ShopPopup extends MenuScreen
{
	// Lines for 对话; the first two open the blacksmith's and the item shop's popups.
	public static final String[] GREETINGS = { "欢迎光临！看看需要些什么？", "你好呀，冒险者。今天想买点什么？", "塔里的怪物一层比一层强，装备可别落下。",
		"没鉴定过的装备，说不定藏着好东西。", "强化越往上越难，失败了可别怪我。", "金币不够的话，先去塔里转转吧。" };
	private static final String[][] OPTIONS = { { "装备买卖", "装备强化", "装备鉴定", "装备博彩", "究极强化", "对话", "离开" },
		{ "购买药剂", "购买宝物", "打开仓库", "对话", "离开" } };
	private final TextBox speech;

	public ShopPopup(int keeper)
	{
		ImageView portrait = new ImageView(Resources.loadImage(ImageNames.names[5 + keeper] + ".img"));
		portrait.setAnchor(36);
		portrait.moveTo(8, 224);
		addChild(portrait);
		addChild(new Panel(0, 224, 240, 96));
		addChild(speech = new TextBox(GREETINGS[keeper], 224, 64));
		speech.moveTo(8, 232);
		addChild(new ShopMenu(this, OPTIONS[keeper], 168, 216 - 18 * OPTIONS[keeper].length));
	}

	static TextBox getSpeech(ShopPopup popup)
	{
		return popup.speech;
	}
}
