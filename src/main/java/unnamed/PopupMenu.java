package unnamed;

// Command popup of the skill menu: 查看 学习 升级 快捷键 卸下 返回, and the hotkey choice 9键 #键 0键 *键
public final class PopupMenu extends OptionMenu
{
	// 9键 #键 0键 *键 返回
	private static final String[] KEYS = {"9\u952e", "#\u952e", "0\u952e", "*\u952e", "\u8fd4\u56de"};
	private final Skill skill;

	public PopupMenu(InventoryMenu host, String[] labels, int x, int y, Skill skill)
	{
		super(host, labels, x, y);
		this.skill = skill;
	}

	public void onAction(String command)
	{
		// Taken off the root at once, so that it is not drawn under what it opens.
		StepCounter root = getRoot();
		setAlive(false);
		root.removeChild(this);
		String error = null;
		// The first character of 9键 #键 0键 *键 gives hotkey slots 0 to 3.
		int slot = "9#0*".indexOf(command.charAt(0));
		if (slot >= 0)
		{
			Player.setHotkey(slot, skill);
		}
		else if (command.equals("\u5b66\u4e60"))
		{
			// 学习; 没有技能点
			if (!skill.learn())
			{
				error = "\u6ca1\u6709\u6280\u80fd\u70b9";
			}
		}
		else if (command.equals("\u5347\u7ea7"))
		{
			// 升级; 已达最高等级 or 没有技能点
			if (!skill.upgrade())
			{
				error = skill.getLevel() >= skill.getMaxLevel() ? "\u5df2\u8fbe\u6700\u9ad8\u7b49\u7ea7" : "\u6ca1\u6709\u6280\u80fd\u70b9";
			}
		}
		else if (command.equals("\u5feb\u6377\u952e"))
		{
			// 快捷键
			root.addChild(new PopupMenu((InventoryMenu) getHost(), KEYS, getLeft(), getTop(), skill));
		}
		else if (command.equals("\u5378\u4e0b"))
		{
			// 卸下
			int index = Player.getHotkeyIndex(skill);
			if (index >= 0)
			{
				Player.setHotkey(index, Skill.EMPTY);
			}
		}
		else if (command.equals("\u67e5\u770b"))
		{
			// 查看: name 等级 level/max, 消耗MP cost (active skills), then the description
			root.addChild(new MessageDialog(skill.getName() + " \u7b49\u7ea7" + skill.getLevel() + "/" + skill.getMaxLevel() + (skill.isActive() ? " \u6d88\u8017MP " + skill.getMpCost() / 10000 : "") + " " + skill.getDescription()));
		}
		if (error != null)
		{
			root.addChild(new Toast(error));
		}
		// Kept at once, as the item screens keep theirs
		Player.save();
		getHost().onCommand(this, command);
	}
}
