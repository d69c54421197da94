/*
 * Single shared instance that holds the UI images, created when the class loads. Every image field
 * stays null until loadImages runs. loadImages must therefore run before any widget reads a field,
 * such as FloatingText's miss image, ItemCell's slot background or the alert icon WaveDrawer bobs.
 */
package unnamed;

import javax.microedition.lcdui.Image;

// Shared holder of UI images
public final class ImageBank
{
	/**
	 * The instance is created eagerly, so getInstance never returns null. Only the image fields
	 * start empty.
	 */
	private static final ImageBank INSTANCE = new ImageBank();

	public Image topBar;
	public Image title;
	public Image texture;
	public Image cursor;
	public Image cursorZ;
	public Image cursorW;
	public Image bag;
	public Image skillBackground;
	public Image itemBack;
	public Image itemIcon;
	public Image mainPanel;
	public Image commandPanel;
	public Image skillIcon;
	public Image pointButton;
	public Image word;
	public Image itemDiff;
	public Image alert;
	public Image coverArrow;
	// Large, mid, and small numeric atlases.
	public Image numberLarge;
	public Image numberMid;
	public Image numberSmall;
	/**
	 * FloatingText passes this image to ImageView when it is built and draws it whenever its text
	 * is null.
	 */
	public Image numberMiss;
	public Image mainLeft;
	public Image mainRight;

	public static final ImageBank getInstance()
	{
		return INSTANCE;
	}

	// Loads every image in the bank.
	public final void loadImages()
	{
		// Each field is assigned from Resources.loadImage with a fixed path. Calling this again
		// reassigns every field.
		mainLeft = Resources.loadImage("/res/main_left.img");
		mainRight = Resources.loadImage("/res/main_right.img");
		topBar = Resources.loadImage("/res/ui_top.img");
		title = Resources.loadImage("/res/ui_title.img");
		texture = Resources.loadImage("/res/ui_texture.img");
		cursor = Resources.loadImage("/res/ui_cursor.img");
		cursorW = Resources.loadImage("/res/ui_cursorw.img");
		cursorZ = Resources.loadImage("/res/ui_cursorz.img");
		bag = Resources.loadImage("/res/ui_bag.img");
		itemBack = Resources.loadImage("/res/item_back.img");
		itemIcon = Resources.loadImage("/res/item_icon.img");
		mainPanel = Resources.loadImage("/res/ui_main.img");
		commandPanel = Resources.loadImage("/res/ui_command.img");
		skillIcon = Resources.loadImage("/res/ui_skill_icon.img");
		skillBackground = Resources.loadImage("/res/ui_skill_background.img");
		pointButton = Resources.loadImage("/res/ui_point_button.img");
		word = Resources.loadImage("/res/word.img");
		itemDiff = Resources.loadImage("/res/item_diff.img");
		alert = Resources.loadImage("/res/ui_tanhao.img");
		coverArrow = Resources.loadImage("/res/coverArrow.img");
		numberLarge = Resources.loadImage("/res/number_large.img");
		numberMid = Resources.loadImage("/res/number_midd.img");
		numberSmall = Resources.loadImage("/res/number_small.img");
		numberMiss = Resources.loadImage("/res/number_miss.img");
	}
}
