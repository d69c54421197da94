package unnamed;

// Detail panel text of the selected skill: icon, name, level, MP cost or 被动, description
public final class SkillDetail extends Widget
{
	private Skill skill;

	public SkillDetail(Skill skill)
	{
		super(0, 0, 180, 64);
		this.skill = skill;
	}

	public void setSkill(Skill skill)
	{
		this.skill = skill;
	}

	// Read on every frame, so a level learned shows at once.
	public void render(Painter g)
	{
		int x = getLeft();
		int y = getTop();
		int line = Fonts.main.getHeight() + 4;
		skill.draw(g, x, y);
		g.drawOutlined(skill.getName(), x + 20, y + 2, 20, 16245951, 11227394);
		g.setColor(16777215);
		// 等级 level/max
		g.drawString("\u7b49\u7ea7 " + skill.getLevel() + "/" + skill.getMaxLevel(), x + getWidth(), y + 2, 24);
		// 消耗MP cost, or 被动
		g.drawString(skill.isActive() ? "\u6d88\u8017MP " + skill.getMpCost() / 10000 : "\u88ab\u52a8", x, y + 20, 20);
		g.drawString(skill.getDescription(), x, y + 20 + line, 20);
	}
}
